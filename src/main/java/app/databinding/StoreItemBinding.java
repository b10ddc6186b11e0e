/*
 * Binds a store item card. idToIndex gives twenty view ids their slots, and
 * ViewDataBinding.mapBindings fills a 21-slot array from the inflated tree. The private
 * constructor hands seventeen of those views to OrderDetailBindingBase and stores this binding on
 * the root. The dirty flag starts at -1, becomes 1 in invalidateAll, and becomes 0 once
 * executeBindings runs; no view values are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;

public final class StoreItemBinding extends OrderDetailBindingBase {
    // Index of each view in the array returned by ViewDataBinding.mapBindings
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        // Indices must stay unique and run from 1 to 20, since the root owns 0. The 21 passed to
        // ViewDataBinding.mapBindings is one more than the highest index.
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.aboutLayout, 1);
        idToIndex.put(R.id.ivAboutLeft, 2);
        idToIndex.put(R.id.ivAboutRight, 3);
        idToIndex.put(R.id.aboutTv, 4);
        idToIndex.put(R.id.cvStore, 5);
        idToIndex.put(R.id.ivStoreCoverImage, 6);
        idToIndex.put(R.id.gradient, 7);
        idToIndex.put(R.id.ivStoreLogo, 8);
        idToIndex.put(R.id.stockLayout, 9);
        idToIndex.put(R.id.tvStockImage, 10);
        idToIndex.put(R.id.tvStockText, 11);
        idToIndex.put(R.id.tvNew, 12);
        idToIndex.put(R.id.itemName, 13);
        idToIndex.put(R.id.infoLayout, 14);
        idToIndex.put(R.id.deliveryInTv, 15);
        idToIndex.put(R.id.deliveryIcon, 16);
        idToIndex.put(R.id.freeDeliveryTv, 17);
        idToIndex.put(R.id.tvOldPrice, 18);
        idToIndex.put(R.id.tvPrice, 19);
        idToIndex.put(R.id.moreItemsTv, 20);
    }

    public StoreItemBinding(DataBindingComponent dVar, View view) {
        // A view whose id is missing from the tree leaves its slot null, and the cast below passes
        // null to the base class.
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 21, null, idToIndex));
    }

    // Takes the views mapped once by the public constructor.
    private StoreItemBinding(DataBindingComponent dVar, View view, Object[] bindings) {
        // Arguments follow the ids in alphabetical order, not slot order: aboutLayout (slot 1),
        // aboutTv (4), cvStore (5), deliveryIcon (16), deliveryInTv (15), and so on to tvStockText
        // (11). Slots 2, 3 and 14 (ivAboutLeft, ivAboutRight, infoLayout) are mapped but not
        // passed. A view of a different type than its cast raises ClassCastException here.
        super(dVar, view, (ConstraintLayout) bindings[1], (TextView) bindings[4], (CardView) bindings[5], (ImageView) bindings[16], (TextView) bindings[15], (TextView) bindings[17], (LinearLayout) bindings[7], (TextView) bindings[13], (ImageView) bindings[6], (ImageView) bindings[8], (TextView) bindings[20], (LinearLayout) bindings[9], (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[19], (ImageView) bindings[10], (TextView) bindings[11]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view later.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 flags with 1, then calls requestRebind().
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Returning false means a field change needs no rebind.
        return false;
    }
}
