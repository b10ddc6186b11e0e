/*
 * Declares one abstract type that implements dozens of injector, listener and Hilt entry-point
 * interfaces at once, so a single component object extending it can be handed out as any of them.
 * The class body is empty, so every interface method is left to concrete subclasses. Code
 * elsewhere gets the component as a plain Object and casts it to the interface it needs, as
 * MainActivityContextListener does with MainActivityInjector. Such a cast only works if the
 * component's class lists that interface here.
 */
package app.di;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.browse.buckets.BucketsInjector;
import app.deeplink.DeeplinkInjector;
import app.details.DetailsActivityInjector;
import app.donations.HiltInjector;
import app.editdata.ActivityReadyListener;
import app.extras.ExtrasActivityInjector;
import app.helpdesk2.AnswerActivityInjector;
import app.helpdesk2.ChooseQuestionActivityInjector;
import app.helpdesk2.ChooseTopicActivityInjector;
import app.solbenia.SolbeNiaComponent;
import app.teltezo.SolbeNia2Injector;
import app.injection2.Injector;
import app.itemview.ItemViewInjection;
import app.locationpicker.ActivityInjector;
import app.login.coroutines.FavoriteChangedListener;
import app.login.coroutines.LoginCoroutinesInjector;
import app.login.email.EmailAccessEntryPoint;
import app.login.email.EmailCodeEntryPoint;
import app.main.MainActivityInjector;
import app.manufacturer.ManufacturerItemDetailsActivityInjector;
import app.nav.NavigationInjector;
import app.onboarding.ManufacturerAboutInjector;
import app.onboarding2.OnboardingInjector;
import app.orderlist.OrderListInjector;
import app.orderstatus.ManufacturerOrderPresenter;
import app.orderview.OrderViewInjector;
import app.other.OtherActivityInjector;
import app.payment.detail.PaymentDetailInjector;
import app.privacy.handlers.PrivacyInjector;
import app.privacyaction.PrivacyActionInjector;
import app.productlist.ProductListInjector;
import app.products.ProductInjector;
import app.purchase.share.ShareInjector;
import app.recommendation.views.RecommendationInjector;
import app.alrivel.AlriVelInjector;
import app.voucher.VoucherInjector;
import dranonia.Co2SavedInjector;
import dranonia.ContactUsInjector;
import components.ComponentMarker;
import solletia.SolleTiaInjector;
import notificationsettings.NotificationSettingsInjector;
import viewmodels.ViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * The FragmentComponentManager and ViewComponentManager builder entry points let this
 * activity-level component hand out builders for fragment and view components, and
 * ActivityFactoryEntryPoint serves the activity view-model factory. If an interface is dropped
 * from this list, the matching cast fails at run time with ClassCastException, not at compile
 * time.
 */
public abstract class BaseActivity implements
        DeeplinkInjector,
        HiltInjector,
        AnswerActivityInjector,
        ChooseQuestionActivityInjector,
        ChooseTopicActivityInjector,
        ItemViewInjection,
        ActivityInjector,
        LoginCoroutinesInjector,
        FavoriteChangedListener,
        EmailAccessEntryPoint,
        EmailCodeEntryPoint,
        OnboardingInjector,
        Injector,
        MainActivityInjector,
        ManufacturerItemDetailsActivityInjector,
        ManufacturerAboutInjector,
        ManufacturerOrderPresenter,
        OrderViewInjector,
        SolleTiaInjector,
        ShareInjector,
        RecommendationInjector,
        AlriVelInjector,
        BucketsInjector,
        PaymentDetailInjector,
        VoucherInjector,
        ActivityReadyListener,
        SolbeNiaComponent,
        SolbeNia2Injector,
        NotificationSettingsInjector,
        PrivacyInjector,
        PrivacyActionInjector,
        ProductInjector,
        ProductListInjector,
        Co2SavedInjector,
        ContactUsInjector,
        NavigationInjector,
        OrderListInjector,
        ExtrasActivityInjector,
        DetailsActivityInjector,
        OtherActivityInjector,
        ViewModelFactories.ActivityFactoryEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        ComponentMarker {}
