/*
 * Builds the month entry binding. The three ids in idToIndex get slots 1 to 3, and
 * ViewDataBinding.mapBindings fills a four-slot array with the root in slot 0. The private
 * constructor passes the views to MonthlyOrdersBaseBinding and registers this binding on the root
 * view. The only state is dirtyFlags: it is 1 until executeBindings sets it to 0, and
 * hasPendingBindings just tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class MonthlyOrdersBinding extends MonthlyOrdersBaseBinding {
    // Index of each view in the array returned by ViewDataBinding.mapBindings
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tvMonth, 1);
        idToIndex.put(R.id.tvMagicBagsSaved, 2);
        idToIndex.put(R.id.rvMonthlyOrders, 3);
    }

    public MonthlyOrdersBinding(DataBindingComponent dVar, View view) {
        // 4 is the three mapped ids plus the root slot.
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 4, null, idToIndex));
    }

    // Takes the views mapped once by the public constructor.
    private MonthlyOrdersBinding(DataBindingComponent dVar, View view, Object[] bindings) {
        // The base takes root, list, saved text, then month. So slot 3 (rvMonthlyOrders) becomes
        // monthlyOrdersList, slot 2 (tvMagicBagsSaved) becomes magicBagsSavedText, and slot 1
        // (tvMonth) becomes monthText.
        super(dVar, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, for
        // DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 flags with 1, then calls requestRebind().
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is changed.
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
        // Returns false for every field change, so no change ever marks this binding dirty.
        return false;
    }
}
