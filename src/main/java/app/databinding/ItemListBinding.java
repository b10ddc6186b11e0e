/*
 * Binds a layout with a title, a browse button text and a RecyclerView, without any variables. The
 * constructor maps the views by id into a four-slot array, passes them to ItemListBindingBase,
 * tags the root with this binding and requests a rebind. From then on, dirtyFlags tracks whether
 * that rebind is still pending.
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

public final class ItemListBinding extends ItemListBindingBase {
    
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        viewIds = new SparseIntArray();
        // The title id comes from another library's R class, not the app's.
        ItemListBinding.viewIds.put(com.appboy.R.id.title, 1);
        ItemListBinding.viewIds.put(R.id.btnBrowseBucket, 2);
        ItemListBinding.viewIds.put(R.id.itemList, 3);
    }
    
    public ItemListBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, ItemListBinding.viewIds));
    }
    
    // Takes the views already mapped from the layout by their ids.
    private ItemListBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // The order differs from the id table: slot 2 becomes browseLabel, slot 3 itemList and
        // slot 1 titleView.
        super(component, view, (TextView)array[2], (RecyclerView)array[3], (TextView)array[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, as no observable fields exist to watch.
        return false;
    }
}
