/*
 * Concrete binding for a donation banner that finds its views once by id and passes three of them
 * to the superclass. The public constructor collects the views with mapBindings into an eight-slot
 * array. The private constructor casts the chosen slots, tags the root with this binding, then
 * calls invalidateAll to schedule a rebind. The layout binds no expressions, so executeBindings
 * only clears dirtyFlags, which hasPendingBindings reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class DonationBannerBindingImpl extends ButtonLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts non-zero, and the invalidateAll() call at the end of the constructor sets it to 1.
     */
    public long dirtyFlags = -1;
    static {
        // Each id maps to its index in the views array; index 0 is left for the root, so the seven
        // ids fill slots 1 to 7.
        viewIdMap.put(com.app.tgtg.R.id.coverImage, 1);
        viewIdMap.put(com.app.tgtg.R.id.coverImageOverlay, 2);
        viewIdMap.put(com.app.tgtg.R.id.logos, 3);
        viewIdMap.put(com.app.tgtg.R.id.tgtgLogo, 4);
        viewIdMap.put(com.app.tgtg.R.id.heartLogo, 5);
        viewIdMap.put(com.app.tgtg.R.id.donationTitle, 6);
        viewIdMap.put(com.app.tgtg.R.id.donationBtn, 7);
    }

    public DonationBannerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private DonationBannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 7 is donationBtn, slot 0 the root ConstraintLayout and slot 6 donationTitle,
        // following the map above.
        super(bindingComponent, view, (Button) views[7], (ConstraintLayout) views[0], (TextView) views[6]);
        this.contentLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, where DataBindingUtil looks
        // for an existing binding of a view.
        view.setTag(com.app.tgtg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only marks them done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction dirtyFlags is 1, so this returns true; after
            // executeBindings sets 0 it returns false until the next invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
