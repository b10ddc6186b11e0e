/*
 * Data binding for a store card layout: mapBindings finds twenty views by id, and eighteen of them
 * are passed to ProductCardBaseBinding. No expressions are bound. The class only tracks a dirty
 * flag that is set at construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.FavoriteIconView;

public final class StoreItemBinding2 extends ProductCardBaseBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Maps the twenty ids to slots 1 to 20 in layout order, from cvStore at 1 to tvPrice at
        // 20. Slot 0 is the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cvStore, 1);
        viewsWithIds.put(R.id.ivStoreCoverImage, 2);
        viewsWithIds.put(R.id.gradient, 3);
        viewsWithIds.put(R.id.ivStoreLogo, 4);
        viewsWithIds.put(R.id.stockLayout, 5);
        viewsWithIds.put(R.id.tvStockImage, 6);
        viewsWithIds.put(R.id.tvStockText, 7);
        viewsWithIds.put(R.id.tvNew, 8);
        viewsWithIds.put(R.id.favIcon, 9);
        viewsWithIds.put(R.id.storeName, 10);
        viewsWithIds.put(R.id.infoLayout, 11);
        viewsWithIds.put(R.id.itemName, 12);
        viewsWithIds.put(R.id.tvPickupTimes, 13);
        viewsWithIds.put(R.id.ratingIcon, 14);
        viewsWithIds.put(R.id.itemRating, 15);
        viewsWithIds.put(R.id.distanceSeparator, 16);
        viewsWithIds.put(R.id.space, 17);
        viewsWithIds.put(R.id.distance, 18);
        viewsWithIds.put(R.id.tvOldPrice, 19);
        viewsWithIds.put(R.id.tvPrice, 20);
    }

    public StoreItemBinding2(DataBindingComponent component, View view) {
        // Asks for 21 slots, the root plus the twenty mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, null, viewsWithIds));
    }

    private StoreItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Passes slots in the superclass parameter order, not index order. It starts with distance
        // (18), distanceSeparator (16) and favIcon (9), and ends with tvStockImage (6) and
        // tvStockText (7). The gradient at slot 3 is cast to LinearLayout, and a view of another
        // type there fails with ClassCastException.
        super(component, view, (TextView) bindings[18], (View) bindings[16], (FavoriteIconView) bindings[9], (LinearLayout) bindings[3], (TextView) bindings[12], (TextView) bindings[15], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[14], (View) bindings[17], (LinearLayout) bindings[5], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[20], (ImageView) bindings[6], (TextView) bindings[7]);
        // The card (slot 1) and the info layout (slot 11) are cast but not passed to the
        // superclass.
        CardView cardView = (CardView) bindings[1];
        LinearLayout layout = (LinearLayout) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the view with this binding under R.id.dataBinding, after the root's tag has been
        // cleared, so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        // Sets the dirty flag to 1 and requests a rebind as the last step of construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true after invalidateAll until executeBindings clears the flag.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        return false;
    }
}
