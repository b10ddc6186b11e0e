/*
 * Concrete binding for the about layout. It maps view ids to slots of a binding array, hands the
 * typed views to AboutBaseBinding, and keeps one dirty flag. The layout has no variables or
 * expressions, so executeBindings only clears the flag. invalidateAll sets the flag and schedules
 * a rebind, and hasPendingBindings reports whether that rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

public final class AboutScreenBinding extends AboutBaseBinding {

    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root and slots 1 to 7 are the ids below, so
     * the array needs 8 entries.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Nonzero means a rebind is pending; the value 1 is the only bit the code sets after
     * construction.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.aboutViewPager, 1);
        sparseIntArray.put(R.id.ivSkip, 2);
        sparseIntArray.put(R.id.aboutTabLayout, 3);
        sparseIntArray.put(R.id.btnNext, 4);
        sparseIntArray.put(R.id.btnBack, 5);
        sparseIntArray.put(R.id.btnGotIt, 6);
        sparseIntArray.put(R.id.barrier, 7);
    }

    public AboutScreenBinding(DataBindingComponent component, View view) {
        // 8 is the slot count: the root plus seven ids. mapBindings walks the view tree and fills
        // each slot with the view that carries the matching id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEWS_WITH_IDS));
    }

    private AboutScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are reordered to match the base parameter order. For example, slot 3
        // (aboutTabLayout) is passed first as tabLayout, and slot 5 (btnBack) is passed as
        // backButton.
        super(component, view, (TabLayout) bindings[3], (ViewPager2) bindings[1], (AppCompatButton) bindings[5], (AppCompatButton) bindings[6], (AppCompatButton) bindings[4], (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1L;
        Barrier barrier = (Barrier) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets later DataBindingUtil lookups on the
        // root reuse it instead of creating a second binding.
        view.setTag(R.id.dataBinding, this);
        // Runs after the -1 above, leaving the flag at 1 and a first rebind requested.
        invalidateAll();
    }

    /**
     * There is nothing to bind, so this only resets the pending state, under the same lock that
     * invalidateAll takes.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // Called outside the lock; the rebind runs later, and executeBindings then clears the
        // flag.
        requestRebind();
    }

    /**
     * No fields were registered (count 0), so no change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
