/*
 * Maps each of 34 view model class names to a provider that builds a new instance of that view
 * model whenever its get is called. The constructor creates one SwitchingProvider per view model,
 * and each one holds the singleton component, this factory and a fixed integer id.
 * getViewModelProviders places those same provider objects into a map keyed by fully qualified
 * class name. When a provider's get runs, it switches on its id and constructs the matching view
 * model. The arguments come from the singleton component's provider fields, from static module
 * methods fed the component's network module, and from the one SavedStateHandle held by this
 * factory. The id each provider receives in the constructor must match the case that builds that
 * type, because the unchecked cast in get does not catch a mismatch.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import androidx.work.impl.WorkManagerImpl;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.local.LocationChecker;
import app.data.local.PlatformInfo;
import app.item.repository.LocationRepository;
import app.modules.CoreModule;
import app.modules.DefaultInstanceModule;
import app.modules.StoreModule;
import app.util.KeyStoreCipher;
import app.util.ViewUtilsKt;
import discover.SessionHolder;
import settings.AppSettings2;

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel;
import com.app.tgtg.activities.itemview.ItemViewViewModel;
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel;
import com.app.tgtg.activities.login.LoginViewModel;
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel;
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel;
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel;
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel;
import com.app.tgtg.activities.orderview.OrderViewModel;
import com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.recommendation.RecommendationViewModel;
import com.app.tgtg.activities.alrivel.AlriVelViewModel;
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel;
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedViewModel;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew;

import java.util.Map;
import java.util.UUID;

/**
 * Acts as the view model component for one SavedStateHandle. The handle given at construction is
 * the one passed to every view model below that takes a handle, while the singleton component
 * supplies the shared dependencies.
 */
public final class AppViewModelFactory extends BasePresenter implements dagger.hilt.android.components.ViewModelComponent {
  /**
   * This is the same object given to every SwitchingProvider, so factory.component and component
   * inside SwitchingProvider.get refer to one instance.
   */
  public final SingletonComponentImpl component;

  /**
   * Passed to the constructors of the view models that take a handle, such as AddVoucherViewModel
   * and PaymentViewModel. View models that do not take one, such as BrowseViewModel, never receive
   * it.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Each provider field is assigned once in the constructor and put into every map returned by
   * getViewModelProviders. This one carries id 0. Reassigning a field later would change future
   * maps but not maps already built.
   */
  public SwitchingProvider<AddVoucherViewModel> addVoucherViewModelProvider;

  public SwitchingProvider<AnswerViewModel> answerViewModelProvider;

  public SwitchingProvider<AutoRefundViewModel> autoRefundViewModelProvider;

  public SwitchingProvider<BrowseBucketViewModel> browseBucketViewModelProvider;

  public SwitchingProvider<BrowseViewModel> browseViewModelProvider;

  public SwitchingProvider<ChooseQuestionViewModel> chooseQuestionViewModelProvider;

  public SwitchingProvider<ChooseTopicViewModel> chooseTopicViewModelProvider;

  public SwitchingProvider<DranoNiaViewModel> dranoNiaViewModelProvider;

  public SwitchingProvider<ContactUsViewModel> contactUsViewModelProvider;

  public SwitchingProvider<DiscoverViewModel> discoverViewModelProvider;

  public SwitchingProvider<EditDataViewModel> editDataViewModelProvider;

  public SwitchingProvider<EmbeddedCheckoutViewModel> embeddedCheckoutViewModelProvider;

  public SwitchingProvider<FragmentFavoritesViewModel> fragmentFavoritesViewModelProvider;

  public SwitchingProvider<FragmentManufacturerViewModel> fragmentManufacturerViewModelProvider;

  public SwitchingProvider<FragmentMoreViewModel> fragmentMoreViewModelProvider;

  public SwitchingProvider<SolbeNiaViewModel> solbeNiaViewModelProvider;

  public SwitchingProvider<ItemViewViewModel> itemViewViewModelProvider;

  public SwitchingProvider<LocationPickerViewModel> locationPickerViewModelProvider;

  public SwitchingProvider<LoginViewModel> loginViewModelProvider;

  public SwitchingProvider<MoneySavedViewModel> moneySavedViewModelProvider;

  public SwitchingProvider<SolleTiaViewModel> solleTiaViewModelProvider;

  public SwitchingProvider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  public SwitchingProvider<OrderListViewModelNew> orderListViewModelNewProvider;

  public SwitchingProvider<OrderViewModel> orderViewModelProvider;

  public SwitchingProvider<PaymentDetailViewModel> paymentDetailViewModelProvider;

  public SwitchingProvider<PaymentViewModel> paymentViewModelProvider;

  public SwitchingProvider<PrivacyActionViewModel> privacyActionViewModelProvider;

  public SwitchingProvider<ProfileViewModel> profileViewModelProvider;

  public SwitchingProvider<PurchaseSuccessViewModel> purchaseSuccessViewModelProvider;

  public SwitchingProvider<RecommendationViewModel> recommendationViewModelProvider;

  public SwitchingProvider<AlriVelViewModel> alriVelViewModelProvider;

  public SwitchingProvider<TrackingConsentViewModel> trackingConsentViewModelProvider;

  public SwitchingProvider<UnlockHiddenStoreViewModel> unlockHiddenStoreViewModelProvider;

  public SwitchingProvider<VoucherDetailViewModel> voucherDetailViewModelProvider;

  /**
   * No view model is created here, only the cheap provider objects, with ids 0 to 33 in field
   * order. Construction of a view model is deferred until a provider's get is called.
   */
  public AppViewModelFactory(SingletonComponentImpl component, RetainedComponentImpl retainedComponent,
      SavedStateHandle savedStateHandle) {
    // Both fields are read back through this object by SwitchingProvider.get
    // (factory.savedStateHandle, factory.component), so they are set before any provider exists.
    this.component = component;
    this.savedStateHandle = savedStateHandle;
    // The third argument selects the switch case in SwitchingProvider.get, and id 0 reaches the
    // AddVoucherViewModel case. Changing an id here without changing the matching case returns an
    // object of the wrong type, which fails only when the caller first uses it as the expected
    // class.
    this.addVoucherViewModelProvider = new SwitchingProvider<>(component, this, 0);
    this.answerViewModelProvider = new SwitchingProvider<>(component, this, 1);
    this.autoRefundViewModelProvider = new SwitchingProvider<>(component, this, 2);
    this.browseBucketViewModelProvider = new SwitchingProvider<>(component, this, 3);
    this.browseViewModelProvider = new SwitchingProvider<>(component, this, 4);
    this.chooseQuestionViewModelProvider = new SwitchingProvider<>(component, this, 5);
    this.chooseTopicViewModelProvider = new SwitchingProvider<>(component, this, 6);
    this.dranoNiaViewModelProvider = new SwitchingProvider<>(component, this, 7);
    this.contactUsViewModelProvider = new SwitchingProvider<>(component, this, 8);
    // For example, id 9 reaches case 9, which builds DiscoverViewModel from the purchase and user
    // repositories plus the store and default instance module results.
    this.discoverViewModelProvider = new SwitchingProvider<>(component, this, 9);
    this.editDataViewModelProvider = new SwitchingProvider<>(component, this, 10);
    this.embeddedCheckoutViewModelProvider = new SwitchingProvider<>(component, this, 11);
    this.fragmentFavoritesViewModelProvider = new SwitchingProvider<>(component, this, 12);
    this.fragmentManufacturerViewModelProvider = new SwitchingProvider<>(component, this, 13);
    this.fragmentMoreViewModelProvider = new SwitchingProvider<>(component, this, 14);
    this.solbeNiaViewModelProvider = new SwitchingProvider<>(component, this, 15);
    this.itemViewViewModelProvider = new SwitchingProvider<>(component, this, 16);
    this.locationPickerViewModelProvider = new SwitchingProvider<>(component, this, 17);
    this.loginViewModelProvider = new SwitchingProvider<>(component, this, 18);
    this.moneySavedViewModelProvider = new SwitchingProvider<>(component, this, 19);
    this.solleTiaViewModelProvider = new SwitchingProvider<>(component, this, 20);
    this.notificationSettingsViewModelProvider = new SwitchingProvider<>(component, this, 21);
    this.orderListViewModelNewProvider = new SwitchingProvider<>(component, this, 22);
    this.orderViewModelProvider = new SwitchingProvider<>(component, this, 23);
    this.paymentDetailViewModelProvider = new SwitchingProvider<>(component, this, 24);
    this.paymentViewModelProvider = new SwitchingProvider<>(component, this, 25);
    this.privacyActionViewModelProvider = new SwitchingProvider<>(component, this, 26);
    this.profileViewModelProvider = new SwitchingProvider<>(component, this, 27);
    this.purchaseSuccessViewModelProvider = new SwitchingProvider<>(component, this, 28);
    this.recommendationViewModelProvider = new SwitchingProvider<>(component, this, 29);
    this.alriVelViewModelProvider = new SwitchingProvider<>(component, this, 30);
    this.trackingConsentViewModelProvider = new SwitchingProvider<>(component, this, 31);
    this.unlockHiddenStoreViewModelProvider = new SwitchingProvider<>(component, this, 32);
    this.voucherDetailViewModelProvider = new SwitchingProvider<>(component, this, 33);
  }

  /**
   * Returns a map from fully qualified view model class name to its provider. A new map is built
   * on each call, but its values are the same provider objects every time, so no view model is
   * created until one of them is asked for.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getViewModelProviders() {
    // The expected size of 34 equals the number of put calls below. Adding a view model means
    // adding a field, a constructor line, a put here and a case in get, and raising this size so
    // it stays matching.
    MapBuilder builder =
        MapBuilder.newMapBuilder(34);
    // Keys are literal strings spelling each class's fully qualified name. Renaming or moving a
    // view model class without updating its key leaves the new name with no provider in the map.
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel", addVoucherViewModelProvider);
    builder.put("com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel", answerViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel", autoRefundViewModelProvider);
    builder.put("com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel", browseBucketViewModelProvider);
    builder.put("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel", browseViewModelProvider);
    builder.put("com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel", chooseQuestionViewModelProvider);
    builder.put("com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel", chooseTopicViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel", dranoNiaViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel", contactUsViewModelProvider);
    builder.put("com.app.tgtg.activities.tabdiscover.DiscoverViewModel", discoverViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel", editDataViewModelProvider);
    builder.put("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel", embeddedCheckoutViewModelProvider);
    builder.put("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel", fragmentFavoritesViewModelProvider);
    builder.put("com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel", fragmentManufacturerViewModelProvider);
    builder.put("com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel", fragmentMoreViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaViewModel", solbeNiaViewModelProvider);
    builder.put("com.app.tgtg.activities.itemview.ItemViewViewModel", itemViewViewModelProvider);
    builder.put("com.app.tgtg.activities.locationpicker.LocationPickerViewModel", locationPickerViewModelProvider);
    builder.put("com.app.tgtg.activities.login.LoginViewModel", loginViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedViewModel", moneySavedViewModelProvider);
    builder.put("com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel", solleTiaViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel", notificationSettingsViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew", orderListViewModelNewProvider);
    builder.put("com.app.tgtg.activities.orderview.OrderViewModel", orderViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel", paymentDetailViewModelProvider);
    builder.put("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel", paymentViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel", privacyActionViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel", profileViewModelProvider);
    builder.put("com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel", purchaseSuccessViewModelProvider);
    builder.put("com.app.tgtg.activities.recommendation.RecommendationViewModel", recommendationViewModelProvider);
    builder.put("com.app.tgtg.activities.alrivel.AlriVelViewModel", alriVelViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel", trackingConsentViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreViewModel", unlockHiddenStoreViewModelProvider);
    builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel", voucherDetailViewModelProvider);
    return builder.build();
  }

  /**
   * Stands in for any of the 34 view models, chosen by providerId. One class with a switch covers
   * every type instead of one provider class per view model, and each get call builds a new
   * object.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponentImpl component;

    /**
     * Read for its SavedStateHandle in most cases, and for its component in cases 17 and 24.
     */
    public final AppViewModelFactory factory;

    /**
     * Fixed at construction. The factory assigns only 0 to 33, and any other value reaches the
     * default branch of get.
     */
    public final int providerId;

    public SwitchingProvider(SingletonComponentImpl component, AppViewModelFactory factory, int providerId) {
      this.component = component;
      this.factory = factory;
      this.providerId = providerId;
    }

    /**
     * The cast to T is unchecked and erased at run time. A provider whose id points at the wrong
     * case therefore returns without error here and fails at the caller's first typed use.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (providerId) {
        // The notification repository provider's get is called on every construction, so whether
        // view models share one repository is decided by that provider. Cases 24 and 33 read it
        // the same way.
        case 0: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel 
          return (T) new AddVoucherViewModel(factory.savedStateHandle, component.notificationRepository.get());
        }

        // StoreModule.provideStore and DefaultInstanceModule.provideInstance are static calls made
        // anew on every construction with the component's network module. Whether they return
        // shared objects depends on those methods.
        case 1: {
          // com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel 
          return (T) new AnswerViewModel(factory.savedStateHandle, StoreModule.provideStore(component.networkModule), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        // The bucket repository comes from component.bucketRepository, which case 8 also uses for
        // ContactUsViewModel.
        case 2: {
          // com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel 
          return (T) new AutoRefundViewModel(factory.savedStateHandle, DefaultInstanceModule.provideInstance(component.networkModule), component.bucketRepository.get());
        }

        // Here the SavedStateHandle is the last argument, following BrowseBucketViewModel's
        // constructor order, rather than the first as in most other cases.
        case 3: {
          // com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel 
          return (T) new BrowseBucketViewModel(component.purchaseRepository.get(), DefaultInstanceModule.provideInstance(component.networkModule), factory.savedStateHandle);
        }

        // Needs only the purchase repository, with no SavedStateHandle and no module calls.
        case 4: {
          // com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel 
          return (T) new BrowseViewModel(component.purchaseRepository.get());
        }

        case 5: {
          // com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel 
          return (T) new ChooseQuestionViewModel(factory.savedStateHandle, DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 6: {
          // com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel 
          return (T) new ChooseTopicViewModel(factory.savedStateHandle, StoreModule.provideStore(component.networkModule), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 7: {
          // com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel 
          return (T) new DranoNiaViewModel(component.userRepository.get(), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        // The order history repository comes from a static method on SingletonComponentImpl that
        // takes the component, not from a provider field. Cases 22 and 23 obtain it the same way.
        case 8: {
          // com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel 
          return (T) new ContactUsViewModel(factory.savedStateHandle, SingletonComponentImpl.orderHistoryRepository(component), DefaultInstanceModule.provideInstance(component.networkModule), component.bucketRepository.get(), component.userRepository.get());
        }

        case 9: {
          // com.app.tgtg.activities.tabdiscover.DiscoverViewModel 
          return (T) new DiscoverViewModel(component.purchaseRepository.get(), component.userRepository.get(), StoreModule.provideStore(component.networkModule), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 10: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel 
          return (T) new EditDataViewModel(factory.savedStateHandle, component.userRepository.get(), DefaultInstanceModule.provideInstance(component.networkModule), StoreModule.provideStore(component.networkModule), CoreModule.provideCore(component.networkModule));
        }

        // apiRepository() is called as a method on the component, and case 25 calls it the same
        // way for PaymentViewModel.
        case 11: {
          // com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel 
          return (T) new EmbeddedCheckoutViewModel(factory.savedStateHandle, StoreModule.provideStore(component.networkModule), DefaultInstanceModule.provideInstance(component.networkModule), component.apiRepository());
        }

        case 12: {
          // com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel 
          return (T) new FragmentFavoritesViewModel(component.purchaseRepository.get(), component.apiService.get());
        }

        // The preference store provider also feeds cases 16, 17 and 18.
        case 13: {
          // com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel 
          return (T) new FragmentManufacturerViewModel(component.purchaseRepository.get(), component.userRepository.get(), StoreModule.provideStore(component.networkModule), component.preferenceStore.get());
        }

        case 14: {
          // com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel 
          return (T) new FragmentMoreViewModel(component.userRepository.get(), StoreModule.provideStore(component.networkModule), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 15: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaViewModel 
          return (T) new SolbeNiaViewModel(component.purchaseRepository.get(), StoreModule.provideStore(component.networkModule));
        }

        case 16: {
          // com.app.tgtg.activities.itemview.ItemViewViewModel 
          return (T) new ItemViewViewModel(component.purchaseRepository.get(), StoreModule.provideStore(component.networkModule), DefaultInstanceModule.provideInstance(component.networkModule), factory.savedStateHandle, component.preferenceStore.get());
        }

        // A new LocationRepository is built around the API service for each view model, so no
        // LocationRepository object is shared between two LocationPickerViewModel instances.
        // factory.component is the same component used elsewhere in this case.
        case 17: {
          // com.app.tgtg.activities.locationpicker.LocationPickerViewModel 
          app.data.local.StoreLocationCache locationChecker = app.data.local.StoreLocationCache.Companion.getInstance();
          // Throws a NullPointerException if the cache instance is null, before the view model
          // constructor ever sees it.
          Preconditions.checkNotNullFromProvides(locationChecker);
          return (T) new LocationPickerViewModel(new LocationRepository(factory.component.apiService.get()), StoreModule.provideStore(component.networkModule), component.preferenceStore.get(), locationChecker, DefaultInstanceModule.provideInstance(component.networkModule));
        }

        // The application context from the context module is checked for null and then used to
        // look up the WorkManagerImpl instance that LoginViewModel receives.
        case 18: {
          // com.app.tgtg.activities.login.LoginViewModel 
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          Preconditions.checkNotNullFromProvides(context);
          // Looked up on each construction rather than taken from a component field.
          WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
          return (T) new LoginViewModel(component.preferenceStore.get(), component.orderRepository.get(), component.userRepository.get(), component.accountRepository.get(), workManager, DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 19: {
          // com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedViewModel 
          return (T) new MoneySavedViewModel(component.userRepository.get(), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        // Takes only the user repository. Cases 29 and 30 likewise need no module calls.
        case 20: {
          // com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel 
          return (T) new SolleTiaViewModel(component.userRepository.get());
        }

        case 21: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel 
          return (T) new NotificationSettingsViewModel(component.userRepository.get(), StoreModule.provideStore(component.networkModule), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 22: {
          // com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew 
          return (T) new OrderListViewModelNew(SingletonComponentImpl.orderHistoryRepository(component), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        // Shares its order history repository source with cases 8 and 22, which use the same
        // static method.
        case 23: {
          // com.app.tgtg.activities.orderview.OrderViewModel 
          return (T) new OrderViewModel(SingletonComponentImpl.orderHistoryRepository(component));
        }

        // The payment repository is set by field assignment after the constructor returns, so code
        // run from PaymentDetailViewModel's constructor would see that field unset.
        case 24: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel 
          PaymentDetailViewModel model = new PaymentDetailViewModel(component.notificationRepository.get());
          // factory.component is the same object as component, so this stores the singleton
          // component's database() result.
          model.paymentRepository = factory.component.database();
          return (T) model;
        }

        // PaymentViewModel takes the Application itself rather than a plain Context, and a new
        // KeyStoreCipher is created for every instance.
        case 25: {
          // com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule);
          Preconditions.checkNotNullFromProvides(application);
          return (T) new PaymentViewModel(application, factory.savedStateHandle, component.apiRepository(), component.userRepository.get(), new KeyStoreCipher(), DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 26: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel 
          PlatformInfo platformInfo = PlatformInfo.INSTANCE;
          // PlatformInfo.INSTANCE is a static object, and this check throws if it is null instead
          // of passing null on.
          Preconditions.checkNotNullFromProvides(platformInfo);
          return (T) new PrivacyActionViewModel(factory.savedStateHandle, component.userRepository.get(), StoreModule.provideStore(component.networkModule), platformInfo);
        }

        case 27: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel 
          return (T) new ProfileViewModel(StoreModule.provideStore(component.networkModule), component.userRepository.get());
        }

        case 28: {
          // com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel 
          return (T) new PurchaseSuccessViewModel(factory.savedStateHandle, DefaultInstanceModule.provideInstance(component.networkModule));
        }

        case 29: {
          // com.app.tgtg.activities.recommendation.RecommendationViewModel 
          return (T) new RecommendationViewModel(component.userRepository.get());
        }

        case 30: {
          // com.app.tgtg.activities.alrivel.AlriVelViewModel 
          return (T) new AlriVelViewModel(component.accountRepository.get(), component.userRepository.get());
        }

        case 31: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel 
          // Reuse the stored consent screen id, creating and saving one on first use.
          SharedPreferences preferences = AppSettings2.appsettings;
          // The null default tells an absent key apart from any stored string, so only a missing
          // entry leads to generating a new id.
          String consentScreenUuid = preferences.getString("consentScreenUUID", null);
          if (consentScreenUuid == null) {
            consentScreenUuid = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next construction reads this id back even before the write
            // finishes. For example, the first call finds null and stores a random UUID string,
            // and each later call returns that same string.
            AppSettings2.appsettings.edit().putString("consentScreenUUID", consentScreenUuid).apply();
          }
          // Both branches above leave a non-null string, so this check passes here.
          Preconditions.checkNotNullFromProvides(consentScreenUuid);
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
          Preconditions.checkNotNullFromProvides(context);
          // The final argument is computed from the application context on every construction and
          // is not cached.
          return (T) new TrackingConsentViewModel(factory.savedStateHandle, component.userRepository.get(), consentScreenUuid, ViewUtilsKt.getNetworkCountryIso2(context));
        }

        case 32: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreViewModel 
          SessionHolder sessionHolder = SessionHolder.instance;
          // SessionHolder.instance is read at construction time, and a null value throws before
          // UnlockHiddenStoreViewModel is created.
          Preconditions.checkNotNullFromProvides(sessionHolder);
          return (T) new UnlockHiddenStoreViewModel(component.purchaseRepository.get(), StoreModule.provideStore(component.networkModule), sessionHolder);
        }

        case 33: {
          // com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel 
          return (T) new VoucherDetailViewModel(factory.savedStateHandle, component.notificationRepository.get());
        }

        // Reached only for ids outside 0 to 33. The AssertionError carries the offending id, and
        // the factory's constructor never assigns such an id.
        default: throw new AssertionError(providerId);
      }
    }
  }
}
