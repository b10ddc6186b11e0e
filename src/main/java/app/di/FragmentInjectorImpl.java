/*
 * Fragment-level injector made by ViewModelFactoryArgs.build(). It writes dependencies into the
 * fields of several fragments, taking shared objects from the singleton component's providers and
 * managers from calls on its networkModule. View-model creation is not handled here; it is
 * delegated to the parent ActivityComponentImpl, so fragments and their activity use the same set
 * of view model names. The overrides with empty bodies change nothing.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.browse.BrowseFragment;
import app.checkout.CheckoutFragment2;
import app.data.local.LocationChecker;
import app.discover3.DiscoverFragment;
import app.favorites.FavoritesFragment;
import app.login.cookies.CookiesDialogFragment;
import app.locationpicker.LocationPermissionFragment;
import app.manufacturer.ManufacturerFragment;
import app.modules.DefaultInstanceModule;
import app.modules.StoreModule;
import app.morestuff.MoreStuffFragment;
import app.onboarding2.OnboardingFragment;
import app.ui.AddressDetailsFragment;
import app.util.FeatureExperiments;

public final class FragmentInjectorImpl extends BaseFragment implements dagger.hilt.android.components.FragmentComponent, FragmentScreens {
    public final SingletonComponentImpl singleton;
    /**
     * Parent activity component, used only to obtain the view-model factory.
     */
    public final ActivityComponentImpl activity;

    public FragmentInjectorImpl(
            SingletonComponentImpl singleton, RetainedComponentImpl retainedComponent,
            ActivityComponentImpl activity) {
        this.singleton = singleton;
        this.activity = activity;
    }

    /**
     * Does nothing; this injector has no state to reload.
     */
    @Override
    public final void refresh() {
    }

    /**
     * Each call yields a new factory built by the activity component; nothing is cached here.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        return activity.viewModelFactories();
    }

    @Override
    public final void inject(ManufacturerFragment fragment) {
        // The store and the tracker are requested separately for each field; this class keeps
        // neither between injections.
        fragment.userDataManager = StoreModule.provideStore(singleton.networkModule);
        fragment.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void injectDiscover(DiscoverFragment fragment) {
        // DiscoverFragment receives only the store.
        fragment.userDataManager = StoreModule.provideStore(singleton.networkModule);
    }

    @Override
    public final void inject(AddressDetailsFragment fragment) {
        // AddressDetailsFragment receives the same store and tracker pair as ManufacturerFragment.
        fragment.userDataManager = StoreModule.provideStore(singleton.networkModule);
        fragment.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void inject(OnboardingFragment fragment) {
        LocationChecker locationChecker = singleton.preferenceStore.get();
        // OnboardingFragment receives only the event tracker.
        fragment.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void injectSearchAddress() {
    }

    /**
     * Only the location checker is kept; the event tracker is built from networkModule and
     * dropped, as the fragment has no field for it.
     */
    @Override
    public final void injectFragment(LocationPermissionFragment fragment) {
        fragment.locationChecker = singleton.preferenceStore.get();
        DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void injectFavorites(FavoritesFragment fragment) {
        // FavoritesFragment receives only the tracker.
        fragment.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void injectCookies(CookiesDialogFragment fragment) {
        fragment.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
        fragment.userDataManager = StoreModule.provideStore(singleton.networkModule);
    }

    @Override
    public final void injectStoreItemViewQr() {
    }

    @Override
    public final void injectMoreStuff(MoreStuffFragment fragment) {
        // MoreStuffFragment receives only the store.
        fragment.userDataManager = StoreModule.provideStore(singleton.networkModule);
    }

    @Override
    public final void injectMessage() {
    }

    @Override
    public final void injectBrowseList() {
    }

    @Override
    public final void injectBrowse(BrowseFragment fragment) {
        // BrowseFragment gets its own new FeatureExperiments on every injection.
        fragment.experimentManager = new FeatureExperiments();
    }

    @Override
    public final void injectCheckout(CheckoutFragment2 fragment) {
        // CheckoutFragment2 takes the same tracker and store pair as the cookies dialog.
        fragment.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
        fragment.userDataManager = StoreModule.provideStore(singleton.networkModule);
    }

    /**
     * The no-argument entry point of the app.injection2 fragments (the terms sheet): nothing to
     * inject.
     */
    @Override
    public final void inject() {
    }
}
