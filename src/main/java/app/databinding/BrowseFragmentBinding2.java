/*
 * Holds the browse screen's views for data binding. The public constructor has mapBindings walk
 * the inflated tree into a seven-slot array, and the private one casts those slots into the
 * parent's typed fields, clears the root layout's tag and registers itself on the root view. The
 * layout binds no expressions, so the dirty flags only record that a pass is due: invalidateAll
 * sets bit 0x1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp;
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView;
import com.app.tgtg.customview.DiscoverLocationView;
import com.google.android.material.tabs.TabLayout;

public final class BrowseFragmentBinding2 extends BrowseFragmentBinding {

    /**
     * Static table from view id to array slot, read by mapBindings; it is filled once in the
     * static block and shared by every instance.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public BrowseFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root at slot 0 plus the ids registered at slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private BrowseFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ViewPager) bindings[1],
                (RelativeLayout) bindings[0],
                (BrowseSearchViewExp) bindings[3],
                (FilterListView) bindings[6],
                (DiscoverLocationView) bindings[2],
                (TabLayout) bindings[4]
        );
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.browseLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this object when given the root view.
        root.setTag(R.id.dataBinding, this);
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
        viewIndexes.put(R.id.browseListViewPager, 1);
        viewIndexes.put(R.id.locationView, 2);
        viewIndexes.put(R.id.browseSearchView, 3);
        viewIndexes.put(R.id.tabLayout, 4);
        viewIndexes.put(R.id.filterLayout, 5);
        viewIndexes.put(R.id.filterList, 6);
    }
}
