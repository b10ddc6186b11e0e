/*
 * Binds a web page screen. idToIndex gives slots 1 to 4 to the container, WebView, progress view
 * and OK button, and ViewDataBinding.mapBindings fills a five-slot array with the root in slot 0.
 * The private constructor passes three of those views to WebPageBindingBase. dirtyFlags goes from
 * -1 to 1 in invalidateAll, then to 0 in executeBindings, and nothing else is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;

public final class WebViewBinding extends WebPageBindingBase {
    // Index of each view in the array returned by ViewDataBinding.mapBindings
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.webViewContainer, 1);
        idToIndex.put(R.id.webView, 2);
        idToIndex.put(R.id.progressBar, 3);
        idToIndex.put(R.id.okBtn, 4);
    }

    public WebViewBinding(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 5, null, idToIndex));
    }

    // Takes the views mapped once by the public constructor.
    private WebViewBinding(DataBindingComponent dVar, View view, Object[] bindings) {
        // Passes okBtn (slot 4), the loading view (slot 3) and the WebView (slot 2).
        // webViewContainer in slot 1 is mapped but not handed on.
        super(dVar, view, (Button) bindings[4], (TGTGLoadingView) bindings[3], (WebView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding, which is where
        // DataBindingUtil.getBinding looks.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 flags with 1 before requestRebind() runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it, so hasPendingBindings
        // stays true until then.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }
}
