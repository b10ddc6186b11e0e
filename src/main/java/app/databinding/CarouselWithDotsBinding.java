/*
 * Concrete binding for the carousel layout. mapBindings fills three slots: the root
 * ConstraintLayout, the list and the dots layout. The last two are handed to CarouselBinding. A
 * single dirty flag is set by invalidateAll, which also requests a rebind, and cleared by
 * executeBindings, since there are no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class CarouselWithDotsBinding extends CarouselBinding {

    /**
     * Slot 0 is the root, slot 1 is carouselList and slot 2 is layoutDots, for 3 slots in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.carouselList, 1);
        sparseIntArray.put(R.id.layoutDots, 2);
    }

    public CarouselWithDotsBinding(DataBindingComponent component, View view) {
        // 3 must equal the root plus the number of ids in VIEWS_WITH_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEWS_WITH_IDS));
    }

    private CarouselWithDotsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The list comes from slot 1 and the dots container from slot 2.
        super(component, view, (RecyclerView) bindings[1], (LinearLayout) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the flag at 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind, since the layout has no bound values.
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
        // Called after the lock is released; the rebind later calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The field count is 0, so this never asks for a rebind.
        return false;
    }
}
