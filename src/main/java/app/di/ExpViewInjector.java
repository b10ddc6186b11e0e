/*
 * Abstract view component that collects the view injector interfaces. inject(BrowseFilterButton)
 * and inject(FilterListView) are implemented here as final forwards to abstract methods that a
 * concrete component supplies. The remaining inject methods are abstract, and some override
 * interface methods directly.
 */
package app.di;

import app.browsefilter.BrowseFilterButton;
import app.browsefilter.BrowseFilterButtonInjector;
import app.browsefilter.FilterListViewInjector;
import app.map.SingleStoreMapView;
import app.map.StoreInjector;
import app.ui.LocationViewInjector;
import components.ComponentMarker;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView;
import com.app.tgtg.customview.DiscoverLocationView;

import dagger.hilt.android.components.ViewComponent;

/**
 * View-level component type: the injector interfaces the Hilt views cast their component to, each
 * answered by one inject method of the concrete component.
 */
public abstract class ExpViewInjector implements
        ViewComponent,
        BrowseFilterButtonInjector,
        FilterListViewInjector,
        StoreInjector,
        LocationViewInjector,
        ComponentMarker {

    /**
     * Unlike the other inject methods, this one takes no view argument.
     */
    public abstract void injectBucketInfo();

    public abstract void injectEventView(BrowseFilterButton view);

    public abstract void injectFilterList(FilterListView view);

    @Override
    public abstract void injectBrowseView(SingleStoreMapView view);

    public abstract void injectDescriptionModule(DescriptionModuleView view);

    @Override
    public abstract void injectLocationView(DiscoverLocationView view);

    /**
     * Final, so a concrete component changes what the browse filter button receives by
     * implementing injectEventView instead.
     */
    @Override
    public final void inject(BrowseFilterButton view) {
        injectEventView(view);
    }

    /**
     * Final as well; the filter list's injection is supplied through injectFilterList.
     */
    @Override
    public final void inject(FilterListView view) {
        injectFilterList(view);
    }
}
