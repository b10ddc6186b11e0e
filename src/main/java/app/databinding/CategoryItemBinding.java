/*
 * Binds a category row layout with a divider, an icon, a title and a description, and pushes no
 * variables into them. The public constructor looks the views up by id, hands them to the parent
 * binding and schedules a first rebind. After that, dirtyFlags only records whether a rebind is
 * pending: invalidateAll() sets it and executeBindings() clears it, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;

public final class CategoryItemBinding extends IconTextBinding {
    
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        viewIds = new SparseIntArray();
        CategoryItemBinding.viewIds.put(R.id.ivCategoryDivider, 1);
        CategoryItemBinding.viewIds.put(R.id.ivCategoryIcon, 2);
        CategoryItemBinding.viewIds.put(R.id.tvCategoryTitle, 3);
        CategoryItemBinding.viewIds.put(R.id.tvCategoryDescription, 4);
    }
    
    public CategoryItemBinding(final DataBindingComponent component, final View view) {
        // The 5 is the slot count: the root plus the four mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, CategoryItemBinding.viewIds));
    }
    
    // Takes the views already mapped from the layout by their ids.
    private CategoryItemBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // The description view from slot 4 goes ahead of the title view from slot 3.
        super(component, view, (View)array[1], (ImageView)array[2], (TextView)array[4], (TextView)array[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Lets DataBindingUtil.getBinding(view) find this binding from its root.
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
        // Called after the lock is released, so the lock is not held during requestRebind().
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
