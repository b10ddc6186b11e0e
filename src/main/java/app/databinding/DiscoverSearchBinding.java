/*
 * Binds the discover search card layout, whose only mapped child is the search view. The
 * constructor finds views by id, stores the root as rootLayout in the parent, tags the root view
 * with this binding and schedules a rebind. With no variables, a rebind only clears dirtyFlags,
 * which hasPendingBindings() reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;
import com.app.tgtg.customview.DiscoverSearchView;

public final class DiscoverSearchBinding extends DiscoverSearchBindingBase {
    
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        viewIds = new SparseIntArray();
        DiscoverSearchBinding.viewIds.put(R.id.searchView, 1);
    }
    
    public DiscoverSearchBinding(final DataBindingComponent component, final View view) {
        // Two slots: the root in slot 0 and the search view in slot 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, DiscoverSearchBinding.viewIds));
    }
    
    // Takes the views already mapped from the layout by their ids.
    private DiscoverSearchBinding(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, (ConstraintLayout)array[0]);
        this.dirtyFlags = -1L;
        // Only type-checked; the binding keeps no reference to it.
        final DiscoverSearchView searchView = (DiscoverSearchView)array[1];
        // Clears the root view's own tag before the binding tags it under R.id.dataBinding.
        this.rootLayout.setTag((Object)null);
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
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
