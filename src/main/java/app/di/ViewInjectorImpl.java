/*
 * View-level injector built by ViewModelComponentHolder. It sets one field per supported view:
 * four views get a new FeatureExperiments on each injection, and DescriptionModuleView gets the
 * singleton's cached ItemRepository. injectBucketInfo has no body.
 */
package app.di;

import app.browsefilter.BrowseFilterButton;
import app.map.SingleStoreMapView;
import app.util.FeatureExperiments;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView;
import com.app.tgtg.customview.DiscoverLocationView;

public final class ViewInjectorImpl extends ExpViewInjector {
    public final SingletonComponentImpl singleton;

    public ViewInjectorImpl(
            SingletonComponentImpl singleton) {
        this.singleton = singleton;
    }

    @Override
    public final void injectBucketInfo() {
    }

    @Override
    public final void injectEventView(BrowseFilterButton view) {
        view.experimentManager = new FeatureExperiments();
    }

    @Override
    public final void injectFilterList(FilterListView view) {
        view.experimentManager = new FeatureExperiments();
    }

    @Override
    public final void injectBrowseView(SingleStoreMapView view) {
        view.experimentManager = new FeatureExperiments();
    }

    @Override
    public final void injectDescriptionModule(DescriptionModuleView view) {
        // Read from purchaseRepository (case 10), so every description view shares one
        // ItemRepository.
        view.itemRepository = singleton.purchaseRepository.get();
    }

    @Override
    public final void injectLocationView(DiscoverLocationView view) {
        view.experimentManager = new FeatureExperiments();
    }
}
