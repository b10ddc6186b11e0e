/*
 * Gathers the fragment-level injector and callback interfaces into one abstract type, so one
 * component object can be cast to each of them.
 */
package app.di;

import app.browse.BrowseInjector;
import app.browse.map.MapInjector;
import app.checkout.CheckoutFragmentInjector;
import app.checkout.OrderCallback;
import app.discover3.DiscoverInjector;
import app.favorites.FavoritesInjector;
import app.login.cookies.CookiesInjector;
import app.map.MapScreen;
import app.onboarding2.Injector;
import app.alrivel.AlriVelFragmentInjector;
import components.ComponentMarker;
import viewmodels.ViewModelFactories;

/**
 * Five interfaces share the simple name FragmentInjector, so they are written fully qualified;
 * Injector here is the onboarding2 one, not the injection2 Injector that BaseActivity uses.
 */
public abstract class BaseFragment implements
        CheckoutFragmentInjector,
        OrderCallback,
        app.locationpicker.FragmentInjector,
        CookiesInjector,
        Injector,
        app.injection2.FragmentInjector,
        BrowseInjector,
        MapInjector,
        MapScreen,
        DiscoverInjector,
        FavoritesInjector,
        app.manufacturer.FragmentInjector,
        app.morestuff.FragmentInjector,
        AlriVelFragmentInjector,
        app.ui.FragmentInjector,
        ViewModelFactories.FragmentFactoryEntryPoint,
        ComponentMarker {}
