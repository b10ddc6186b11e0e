/*
 * Abstract data-binding class for a browse screen that keeps direct references to its view pager,
 * tab layout, search view, filter list, location view and enclosing RelativeLayout. The
 * constructor passes the root view and binding component to ViewDataBinding and then stores the
 * six views. It observes no fields and accepts no variables, so its only job is typed access to
 * views that were already found.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp;
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView;
import com.app.tgtg.customview.DiscoverLocationView;
import com.google.android.material.tabs.TabLayout;

public abstract class BrowseFragmentBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RelativeLayout browseLayout;
    public final DiscoverLocationView locationView;
    public final BrowseSearchViewExp searchView;
    public final FilterListView filterList;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public BrowseFragmentBinding(Object obj, View view, ViewPager viewPager, RelativeLayout relativeLayout, BrowseSearchViewExp browseSearchViewExp, FilterListView filterListView, DiscoverLocationView discoverLocationView, TabLayout tabLayout) {
        // The zero is the count of observable local fields, so this binding registers no field
        // listeners.
        super(obj, view, 0);
        this.viewPager = viewPager;
        this.browseLayout = relativeLayout;
        this.searchView = browseSearchViewExp;
        this.filterList = filterListView;
        this.locationView = discoverLocationView;
        this.tabLayout = tabLayout;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
