/*
 * Binds the manufacturer consent screen: a list of manufacturers with pull-to-refresh, an error
 * view and a loading animation, and a card holding a web view with a got-it button. The
 * constructor maps twelve ids into thirteen slots, hands eleven of them plus the root to
 * ManufacturerConsentBindingBase, tags the root and requests a first rebind. With no variables, a
 * rebind only clears dirtyFlags. invalidateAll() sets it to 1 and hasPendingBindings() reports it,
 * all under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

public final class ManufacturerConsentBinding extends ManufacturerConsentBindingBase {
    
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        viewIds = new SparseIntArray();
        // Slot numbers here fix where each view lands in the array passed to the private
        // constructor.
        ManufacturerConsentBinding.viewIds.put(R.id.consentWebViewLayout, 1);
        ManufacturerConsentBinding.viewIds.put(R.id.webCardViewContent, 2);
        ManufacturerConsentBinding.viewIds.put(R.id.webView, 3);
        ManufacturerConsentBinding.viewIds.put(R.id.loadingAnimation, 4);
        ManufacturerConsentBinding.viewIds.put(R.id.btnGotIt, 5);
        ManufacturerConsentBinding.viewIds.put(R.id.manuView, 6);
        ManufacturerConsentBinding.viewIds.put(R.id.tvTitle, 7);
        ManufacturerConsentBinding.viewIds.put(R.id.swipeRefreshLayout, 8);
        ManufacturerConsentBinding.viewIds.put(R.id.translucentBackground, 9);
        ManufacturerConsentBinding.viewIds.put(R.id.manufacturerRv, 10);
        ManufacturerConsentBinding.viewIds.put(R.id.errorView, 11);
        ManufacturerConsentBinding.viewIds.put(R.id.colorOverlay, 12);
    }
    
    public ManufacturerConsentBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, ManufacturerConsentBinding.viewIds));
    }
    
    // Takes the views already mapped from the layout by their ids.
    private ManufacturerConsentBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // Each cast must match the view's class in the layout; for instance slot 1,
        // consentWebViewLayout, must be a CardView and slot 0, the root, a ConstraintLayout.
        super(component, view, (AppCompatButton)array[5], (View)array[12], (CardView)array[1], (GenericErrorView)array[11], (TGTGLoadingView)array[4], (LinearLayout)array[6], (RecyclerView)array[10], (ConstraintLayout)array[0], (SwipeRefreshLayout)array[8], (TextView)array[7], (ConstraintLayout)array[2], (WebView)array[3]);
        // All bits are set; invalidateAll() below narrows this to 1.
        this.dirtyFlags = -1L;
        // Only type-checked; the binding keeps no reference to it.
        final FrameLayout translucentBackground = (FrameLayout)array[9];
        this.consentLayout.setTag((Object)null);
        // DataBindingUtil.getBinding(view) later finds this binding through this tag.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated; clearing the flags is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() run.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false for every field, since none is observed.
        return false;
    }
}
