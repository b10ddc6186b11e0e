/*
 * Binds the location picker tree to CardBindingBase, using the same id-to-slot table as
 * DiscoverLocationFrameBinding. Here slot 1 reaches the base class as a CardView. The views are
 * mapped once and the binding is stored on the root view. The dirty flag goes from -1 to 1 at
 * construction and back to 0 when executeBindings runs. Nothing else is bound: onFieldChange
 * reports no change and executeBindings sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;

public final class DiscoverLocationPickerBinding extends CardBindingBase {
    // Index of each view in the array returned by ViewDataBinding.mapBindings
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.discoverLocationPicker, 1);
        idToIndex.put(R.id.cvDiscoverLocationPicker, 2);
        idToIndex.put(R.id.ivMapMarker, 3);
        idToIndex.put(R.id.tvLocationTitle, 4);
        idToIndex.put(R.id.tvChooseRadius, 5);
        idToIndex.put(R.id.chevron, 6);
    }

    public DiscoverLocationPickerBinding(DataBindingComponent dVar, View view) {
        // A seven-slot array: the root in slot 0 and the six ids above in slots 1 to 6.
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 7, null, idToIndex));
    }

    // Takes the views mapped once by the public constructor.
    private DiscoverLocationPickerBinding(DataBindingComponent dVar, View view, Object[] bindings) {
        // Arguments go in this order: root, slot 1, slot 3 (ivMapMarker), slot 5 (tvChooseRadius),
        // then slot 4 (tvLocationTitle). If a mapped view is not of its cast type, construction
        // fails with ClassCastException.
        super(dVar, view, (ConstraintLayout) bindings[0], (CardView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view later.
        view.setTag(R.id.dataBinding, this);
        // The flags go from -1 to 1 here, then requestRebind() is called.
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
                // True from construction until the first executeBindings, and again after each
                // invalidateAll until the next one.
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // No field change is treated as needing a rebind.
        return false;
    }
}
