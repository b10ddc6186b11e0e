/*
 * Builds the activity-level object graph. Each instance keeps the app-wide SingletonComponentImpl
 * and the RetainedComponentImpl it was built from, and passes both, plus itself, to the fragment
 * and view builders it creates. It also writes dependencies straight into the fields of a few
 * activities. Shared objects come from the singleton's cached providers, while OrderRepository,
 * FeatureExperiments and the module-provided managers are obtained again on each injection. Most
 * inject and callback overrides have empty bodies and change nothing.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.data.local.LocationChecker;
import app.data.local.PlatformInfo;
import app.gateway.OrderRepository;
import app.item.repository.ApiHolder;
import app.item.repository.VoucherRepository;
import app.item.repository.OrderSyncer;
import app.main.AppDataSourceImpl;
import app.modules.CoreModule;
import app.modules.DefaultInstanceModule;
import app.modules.StoreModule;
import app.util.FeatureExperiments;

import com.app.tgtg.activities.helpdesk.ui.AnswerActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.login.SplashActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;

import java.util.Set;

public final class ActivityComponentImpl extends BaseActivity implements dagger.hilt.android.components.ActivityComponent, app.injection.ActivityInjector, ActivityBuilders, ActivityScreens {
    /**
     * Refers to this component, so each builder made here receives it as the parent activity
     * component; FragmentInjectorImpl later calls back into it for viewModelFactories().
     */
    public final ActivityComponentImpl activity = this;
    /**
     * App-wide component that supplies most dependencies written here, through its cached
     * providers, its modules and its static OrderRepository helper.
     */
    public final SingletonComponentImpl singleton;
    /**
     * Only forwarded to the builders and to the view-model factory; no injection method here reads
     * it.
     */
    public final RetainedComponentImpl retainedComponent;

    /**
     * Both arguments are stored as given; ComponentPair.build() is the caller shown and passes its
     * own two fields.
     */
    public ActivityComponentImpl(
            SingletonComponentImpl singleton, RetainedComponentImpl retainedComponent) {
        this.singleton = singleton;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Empty bodies like this one, and the others down to loadOrder, inject nothing and return at
     * once. A screen that gains an injected field needs its assignment added in the matching
     * method.
     */
    @Override
    public final void injectInterestsBuddy() {
    }

    @Override
    public final void injectBootstrap() {
    }

    @Override
    public final void injectWebPayment() {
    }

    @Override
    public final void injectAceDetail() {
    }

    @Override
    public final void injectWalletWebPayment() {
    }

    @Override
    public final void injectMfa() {
    }

    @Override
    public final void injectCodeEntry() {
    }

    @Override
    public final void injectAce() {
    }

    @Override
    public final void injectBuddyTestIntro() {
    }

    @Override
    public final void injectBuddyTestOutro() {
    }

    @Override
    public final void injectBuddyTest() {
    }

    @Override
    public final void injectItemViewActivity2() {
    }

    @Override
    public final void injectRating() {
    }

    @Override
    public final void injectEnableNotification() {
    }

    @Override
    public final void injectCheckout() {
    }

    @Override
    public final void injectSingleStoreMap() {
    }

    @Override
    public final void injectCreditCards() {
    }

    @Override
    public final void injectNotificationSetting() {
    }

    @Override
    public final void injectPaymentWallet() {
    }

    @Override
    public final void injectPostPurchase() {
    }

    @Override
    public final void injectPickUp() {
    }

    @Override
    public final void injectMenu() {
    }

    @Override
    public final void injectOrder() {
    }

    @Override
    public final void injectLocationPicker() {
    }

    @Override
    public final void injectMultipleStoresMap() {
    }

    @Override
    public final void injectGiftCardDetail() {
    }

    @Override
    public final void injectGooglePayTopUp() {
    }

    @Override
    public final void injectQuestionSummary() {
    }

    @Override
    public final void injectAlriVel() {
    }

    @Override
    public final void injectDranoNia() {
    }

    @Override
    public final void injectMoneySaved() {
    }

    @Override
    public final void injectMfaLogin() {
    }

    @Override
    public final void injectBucket() {
    }

    /**
     * The no-argument entry points the activities' context listeners call (donations, help desk
     * question and topic, solbenia, terms, onboarding, money saved, voucher and payment detail):
     * those screens have no injected fields either.
     */
    @Override
    public final void inject() {
    }

    @Override
    public final void injectActivity() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onEntryReady() {
    }

    @Override
    public final void onCodeEntryReady() {
    }

    @Override
    public final void loadOrder() {
    }

    /**
     * Returns a new fragment-injector builder on every call, with this component as the activity;
     * a Fragment must be set on it before build().
     */
    @Override
    public final ViewModelFactoryArgs viewModelFactoryArgs() {
        return new ViewModelFactoryArgs(singleton, retainedComponent, activity);
    }

    /**
     * Returns a new view-injector builder on every call; a View must be set on it before build(),
     * and only the singleton reaches the resulting ViewInjectorImpl.
     */
    @Override
    public final ViewModelComponentHolder viewModelComponent() {
        return new ViewModelComponentHolder(singleton, retainedComponent, activity);
    }

    /**
     * Builds Hilt's internal view-model factory anew on each call; nothing is cached. Hilt treats
     * the set of class names as the view models it creates through the given
     * ViewModelComponentBuilder, so a view model whose name is missing from the set is not built
     * that way. FragmentInjectorImpl delegates here, so fragments and their activity see the same
     * names.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        // The expected size 0 is only the builder's starting capacity; all 34 names below still go
        // in. Each name must equal the view model's fully qualified class name, package included.
        SetBuilder keys = SetBuilder.newSetBuilder(0);
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel");
        keys.add("com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel");
        keys.add("com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel");
        keys.add("com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel");
        keys.add("com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel");
        keys.add("com.app.tgtg.activities.tabdiscover.DiscoverViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel");
        keys.add("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaViewModel");
        keys.add("com.app.tgtg.activities.itemview.ItemViewViewModel");
        keys.add("com.app.tgtg.activities.locationpicker.LocationPickerViewModel");
        keys.add("com.app.tgtg.activities.login.LoginViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedViewModel");
        keys.add("com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew");
        keys.add("com.app.tgtg.activities.orderview.OrderViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel");
        keys.add("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel");
        keys.add("com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel");
        keys.add("com.app.tgtg.activities.recommendation.RecommendationViewModel");
        keys.add("com.app.tgtg.activities.alrivel.AlriVelViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreViewModel");
        keys.add("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel");
        // The result is a Set, so a repeated name would count once; the list above has no repeats.
        Set set = keys.build();
        // A new ViewModelFactoryImpl bound to the same two components; its build() requires a
        // SavedStateHandle and a ViewModelLifecycle to have been set first.
        ViewModelFactoryImpl factory = new ViewModelFactoryImpl(singleton, retainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, factory);
    }

    /**
     * Fills the three fields MainActivity reads. AppDataSourceImpl gets four singleton-scoped
     * objects, which are the same instances on every call, and a newly built OrderRepository. Two
     * MainActivity instances therefore share the objects behind the providers but not the
     * OrderRepository.
     */
    @Override
    public final void inject(MainActivity mainActivity) {
        ApiHolder accountRepository = singleton.accountRepository.get();
        OrderSyncer userRepository = singleton.userRepository.get();
        VoucherRepository notificationRepository = singleton.notificationRepository.get();
        LocationChecker locationChecker = singleton.preferenceStore.get();
        // Built anew on each call through the static helper that CheckUnredeemedJobInjector and
        // the redeem worker factory also use.
        OrderRepository orderRepository = SingletonComponentImpl.createOrderRepository(singleton);
        PlatformInfo platformInfo = PlatformInfo.INSTANCE;
        // Dagger's check throws NullPointerException if the static INSTANCE is null, instead of
        // passing null into the data source.
        Preconditions.checkNotNullFromProvides(platformInfo);
        // The application Context from Hilt's context module, checked the same way before
        // NotificationManagerCompat.from uses it.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
        Preconditions.checkNotNullFromProvides(context);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // A new FeatureExperiments for each injection; no other screen shares it.
        FeatureExperiments experiments = new FeatureExperiments();
        // The argument order must match AppDataSourceImpl's constructor. Several locals are named
        // after repositories other than their types, so go by type when editing.
        mainActivity.mainModel = new AppDataSourceImpl(accountRepository, userRepository, notificationRepository,
                locationChecker, orderRepository, platformInfo, notificationManager, experiments);
        // Both managers come from module calls on networkModule, the same calls the login, splash
        // and manufacturer screens and the fragments use.
        mainActivity.userDataManager = StoreModule.provideStore(singleton.networkModule);
        mainActivity.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void injectLogin(LoginActivity loginActivity) {
        // The same two module calls as for MainActivity, in the opposite order; neither depends on
        // the other.
        loginActivity.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
        loginActivity.sessionManager = StoreModule.provideStore(singleton.networkModule);
    }

    @Override
    public final void injectItemView(ItemViewActivity itemViewActivity) {
        // The navigationHelper field receives a new FeatureExperiments.
        itemViewActivity.navigationHelper = new FeatureExperiments();
        itemViewActivity.trackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void inject(AnswerActivity answerActivity) {
        // The singleton OrderSyncer from the userRepository provider, the same instance
        // MainActivity's data source receives.
        answerActivity.userRepository = singleton.userRepository.get();
    }

    @Override
    public final void inject(ManufacturerItemDetailsActivity detailsActivity) {
        detailsActivity.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    @Override
    public final void inject(ManufacturerAboutActivity aboutActivity) {
        // The analytics field is filled by the same tracking-manager call the other screens use.
        aboutActivity.analytics = DefaultInstanceModule.provideInstance(singleton.networkModule);
    }

    /**
     * The splash screen needs three managers: the store and the tracker, plus the settings manager
     * from CoreModule on the same networkModule.
     */
    @Override
    public final void injectSplash(SplashActivity splashActivity) {
        splashActivity.userDataManager = StoreModule.provideStore(singleton.networkModule);
        splashActivity.eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
        splashActivity.appSettingsManager = CoreModule.provideCore(singleton.networkModule);
    }
}
