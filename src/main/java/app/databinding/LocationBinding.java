/*
 * Binds the discover-location card. mapBindings fills two slots, the root layout and the location
 * view, and the private constructor hands both to the parent's fields. Nothing is bound by
 * expression, so invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings simply
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.DiscoverLocationView;

public final class LocationBinding extends LocationBindingBase {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public LocationBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout and slot 1 is the view with id locationView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private LocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (DiscoverLocationView) bindings[1]
        );
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers on the root so that DataBindingUtil.getBinding returns this binding for it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIndexes.put(R.id.locationView, 1);
    }
}
