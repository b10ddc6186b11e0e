/*
 * Data binding for an order list layout: it maps the toolbar, RecyclerView and dim view and passes
 * the root, list and toolbar to OrderListBaseBinding. No expressions are bound. Construction ends
 * by tagging the view and marking the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class OrderListBinding extends OrderListBaseBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Slot 1 is the toolbar, 2 the order RecyclerView and 3 the dim view. Slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.rvOrder, 2);
        viewsWithIds.put(R.id.dimView, 3);
    }

    public OrderListBinding(DataBindingComponent component, View view) {
        // Asks for 4 slots, the root plus the three mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewsWithIds));
    }

    private OrderListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The toolbar slot goes through l0_2.b only when a view was found there. Otherwise null is
        // passed, so toolbarBinding is null for layouts without a toolbar id.
        super(component, view, (RelativeLayout) bindings[0], (RecyclerView) bindings[2], bindings[1] != null ? l0_2.b((View) bindings[1]) : null);
        // The dim view is read as an ImageView but not handed to the superclass.
        ImageView dimView = (ImageView) bindings[3];
        // Clears the root's tag, then tags the view with this binding under R.id.dataBinding so it
        // can be found from the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the dirty flag to 1 and requests a rebind, once the fields are ready.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the dirty flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true between invalidateAll and the next executeBindings.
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
    public final boolean onFieldChange(int fieldId, Object missingId, int index) {
        return false;
    }
}
