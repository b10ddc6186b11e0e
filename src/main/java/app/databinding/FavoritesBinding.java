/*
 * Binds the favorites list screen, whose view at slot 1 includes a separate empty-state layout
 * with its own binding. mapBindings uses the include table to create that child binding and put it
 * in slot 2, and the constructor links it as a contained binding. invalidateAll,
 * hasPendingBindings and executeBindings each reach the child as well. The screen binds no
 * expressions of its own, so its flags only mark that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

public final class FavoritesBinding extends ListFragmentBinding {

    /**
     * Include table: the view at slot 1 holds one included favorite_list_empty_state layout, and
     * that layout's binding lands in slot 2. The array size 7 matches the slot count given to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts iInclude;
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public FavoritesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, iInclude, viewIndexes));
    }

    private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (FavoritesBindingBase) bindings[2],
                (GenericErrorView) bindings[6],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[4],
                (FrameLayout) bindings[1],
                (TextView) bindings[3]
        );
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // Makes the child report to this binding as its container. The step is skipped if slot 2
        // came back null.
        ViewDataBinding binding = this.includedBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.listContainer.setTag(null);
        this.loadingContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // run the included layout's pending bindings, or reschedule if it is already executing
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked as well, so a change inside the empty-state layout keeps this screen
        // pending until the child has run.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its own rebind, so the forwarded
        // executeBindingsOn call finds work waiting.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        switch (localfieldId) {
            case 0:
                // Local field 0 is the included binding; any other id is ignored and returns
                // false.
                return onChangeIncludedBinding((FavoritesBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(FavoritesBindingBase binding, int fieldId) {
        // Field id 0 stands for a change to the child as a whole. It sets bit 0x1 and returns true
        // so that a rebind follows, while any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        iInclude = new IncludedLayouts(7);
        iInclude.layouts[1] = new String[]{"favorite_list_empty_state"};
        iInclude.indexes[1] = new int[]{2};
        iInclude.layoutIds[1] = new int[]{R.layout.favorite_list_empty_state};

        viewIndexes.put(R.id.tvTitle, 3);
        viewIndexes.put(R.id.swipeRefreshLayout, 4);
        viewIndexes.put(R.id.favorites_rv, 5);
        viewIndexes.put(R.id.errorView, 6);
    }
}
