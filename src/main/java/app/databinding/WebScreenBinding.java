/*
 * Concrete web-screen binding. It maps four id slots with mapBindings and wraps the toolbar view
 * with l0_2.b before handing it, with the loading view and web view, to WebBindingBase. One dirty
 * flag is set by invalidateAll, which also requests a rebind, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

public final class WebScreenBinding extends WebBindingBase {

    /**
     * Slot 0 is the root, slot 1 the toolbar, slot 2 the webView and slot 3 loadingAnimation, for
     * 4 slots in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.webView, 2);
        sparseIntArray.put(R.id.loadingAnimation, 3);
    }

    public WebScreenBinding(DataBindingComponent component, View view) {
        // 4 must match the root plus the three ids in VIEWS_WITH_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
    }

    private WebScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // If no toolbar view is found, slot 1 is null and null is passed instead of calling
        // l0_2.b, so toolbar can be null.
        super(component, view, (TGTGLoadingView) bindings[3], bindings[1] != null ? androidx.fragment.app.l0_2.b((View) bindings[1]) : null, (WebView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find it again instead of binding
        // the view twice.
        view.setTag(R.id.dataBinding, this);
        // Leaves the flag at 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so this only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested outside the lock; the rebind later calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The field count is 0, so no field change ever asks for a rebind.
        return false;
    }
}
