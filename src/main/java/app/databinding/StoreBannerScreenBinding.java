/*
 * Concrete binding for the alert_banner layout. mapBindings fills seven slots, and six of them are
 * reordered into the BannerBinding constructor. One dirty flag tracks pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class StoreBannerScreenBinding extends BannerBinding {

    /**
     * Slot 0 is the root and slots 1 to 6 are the ids below, so the array size is 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.ivStoreLogo2, 1);
        sparseIntArray.put(R.id.ivStoreLogo, 2);
        sparseIntArray.put(R.id.tvBannerTitle, 3);
        sparseIntArray.put(R.id.tvBannerSubtext, 4);
        sparseIntArray.put(R.id.voucherTitle, 5);
        sparseIntArray.put(R.id.ivBannerNext, 6);
    }

    public StoreBannerScreenBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, VIEWS_WITH_IDS));
    }

    private StoreBannerScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 (ivStoreLogo) becomes storeLogo and slot 1 (ivStoreLogo2) becomes
        // secondStoreLogo. Slot 4 (tvBannerSubtext) goes before slot 3 (tvBannerTitle) to match
        // the base constructor order.
        super(component, view, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[6];
        // rootLayout is set by the base constructor above, so it can be read here. Its layout tag
        // is cleared before this binding is stored on the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag from -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bound values, a rebind only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first rebind, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so this never triggers a rebind.
        return false;
    }
}
