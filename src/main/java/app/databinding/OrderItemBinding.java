/*
 * Binds one row of an order list. mapBindings fills eighteen slots from the row's root and
 * seventeen ids, and the private constructor hands sixteen of them to the parent's typed fields.
 * No values are bound, so the dirty flags only mark a pending pass: invalidateAll sets 0x1 and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class OrderItemBinding extends OrderItemBindingBase {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0 plus slots 1 to 17 from the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIndexes));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 6
        // (collectionNotConfirmed) goes first, and the stars go in as slots 15, 14, 11, 13 and 12
        // for five, four, one, three and two. Each cast must match the view type in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root,
                (TextView) bindings[6],
                (TextView) bindings[8],
                (CardView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[7],
                (ImageView) bindings[4],
                (LinearLayout) bindings[10],
                (RelativeLayout) bindings[0],
                (TextView) bindings[9],
                (ImageView) bindings[15],
                (ImageView) bindings[14],
                (ImageView) bindings[11],
                (ImageView) bindings[13],
                (ImageView) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[17]
        );
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves bit 0x1 set, so the row reports pending bindings until its first executeBindings.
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
        // Slot numbers here must stay in step with the indexes used in the constructor's casts.
        viewIndexes.put(R.id.cvOrder, 1);
        viewIndexes.put(R.id.storeImageLayout, 2);
        viewIndexes.put(R.id.ivStoreLogo, 3);
        viewIndexes.put(R.id.orderStatus, 4);
        viewIndexes.put(R.id.storeName, 5);
        viewIndexes.put(R.id.collectionNotConfirmed, 6);
        viewIndexes.put(R.id.notCollected, 7);
        viewIndexes.put(R.id.collectionTime, 8);
        viewIndexes.put(R.id.purchaseDate, 9);
        viewIndexes.put(R.id.overallRating, 10);
        viewIndexes.put(R.id.starOne, 11);
        viewIndexes.put(R.id.starTwo, 12);
        viewIndexes.put(R.id.starThree, 13);
        viewIndexes.put(R.id.starFour, 14);
        viewIndexes.put(R.id.starFive, 15);
        viewIndexes.put(R.id.btnArrow, 16);
        viewIndexes.put(R.id.tvPendingCollection, 17);
    }
}
