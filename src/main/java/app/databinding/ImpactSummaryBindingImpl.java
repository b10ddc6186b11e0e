/*
 * Concrete binding for a monthly impact summary card: month navigation arrows plus rows for bags
 * saved, original value, paid value and money saved. The public constructor maps twenty ids into a
 * 21-slot array. The private one passes the card, five images and five value texts to the
 * superclass, then clears the card's plain tag and stores itself on the root. Its dirtyFlags
 * methods follow the same pending-rebind cycle as the other bindings here, with nothing to
 * evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ImpactSummaryBindingImpl extends ItemCardBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts non-zero, and the invalidateAll() call at the end of the constructor sets it to 1.
     */
    public long dirtyFlags = -1;
    static {
        // Ids take slots 1 to 20 in layout order, and slot 0 is the CardView root. Slots 4, 5, 7,
        // 9, 11, 13, 15, 17, 18 and 19 hold separators, row layouts and row labels.
        viewIdMap.put(com.app.tgtg.R.id.tvMonth, 1);
        viewIdMap.put(com.app.tgtg.R.id.ivArrowBack, 2);
        viewIdMap.put(com.app.tgtg.R.id.ivArrowNext, 3);
        viewIdMap.put(com.app.tgtg.R.id.monthSeparator, 4);
        viewIdMap.put(com.app.tgtg.R.id.llMagicBag, 5);
        viewIdMap.put(com.app.tgtg.R.id.ivMagicBags, 6);
        viewIdMap.put(com.app.tgtg.R.id.tvMagicBagsSaved, 7);
        viewIdMap.put(com.app.tgtg.R.id.tvMagicBagsSavedValue, 8);
        viewIdMap.put(com.app.tgtg.R.id.llOriginalValue, 9);
        viewIdMap.put(com.app.tgtg.R.id.ivOriginalValue, 10);
        viewIdMap.put(com.app.tgtg.R.id.tvOriginalValue, 11);
        viewIdMap.put(com.app.tgtg.R.id.tvOriginalValueAmount, 12);
        viewIdMap.put(com.app.tgtg.R.id.llPaidValue, 13);
        viewIdMap.put(com.app.tgtg.R.id.ivPaidValue, 14);
        viewIdMap.put(com.app.tgtg.R.id.tvPaidValue, 15);
        viewIdMap.put(com.app.tgtg.R.id.tvPaidValueAmount, 16);
        viewIdMap.put(com.app.tgtg.R.id.moneySavedSeparator, 17);
        viewIdMap.put(com.app.tgtg.R.id.llMoneySaved, 18);
        viewIdMap.put(com.app.tgtg.R.id.tvMoneySaved, 19);
        viewIdMap.put(com.app.tgtg.R.id.tvMoneySavedAmount, 20);
    }
    public ImpactSummaryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIdMap));
    }
    private ImpactSummaryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The images come first, in slot order 2, 3, 6, 10 and 14. The texts follow in the
        // alphabetical order of their ids: tvMagicBagsSavedValue (8), tvMoneySavedAmount (20),
        // tvMonth (1), tvOriginalValueAmount (12) and tvPaidValueAmount (16). Changing the
        // superclass's parameter order means re-pairing these indices.
        super(bindingComponent, view, (CardView) views[0], (ImageView) views[2], (ImageView) views[3], (ImageView) views[6], (ImageView) views[10], (ImageView) views[14], (TextView) views[8], (TextView) views[20], (TextView) views[1], (TextView) views[12], (TextView) views[16]);
        this.cardView.setTag(null);
        view.setTag(com.app.tgtg.R.id.dataBinding, this);
        invalidateAll();
    }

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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
