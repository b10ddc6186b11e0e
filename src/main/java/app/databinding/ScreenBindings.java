/*
 * A Supplier that builds a Coordinator from nine dependencies. The Supplier constructor takes
 * eight Suppliers and one ScopedFactory. get resolves each of them on every call, wraps the second
 * in ProviderUtils.lazy, and casts each result to the type that Coordinator expects. The other
 * constructor instead stores a screen's views and nested bindings (root layout, list, message bar,
 * error view, frames, loading view, header and footer) in the same nine Object fields.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.TGTGLoadingView;

import domain.Coordinator;
import domain.Dispatcher;
import app.widget.favourites.ItemDetails;
import domain.Locator;
import domain.Preferences;
import domain.Repository;
import domain.Session;
import domain.Settings;
import domain.Tracker;

import inject.ProviderUtils;
import inject.ScopedFactory;
import inject.Supplier;

public final class ScreenBindings implements Supplier {
    /**
     * The fields are untyped Object so that both constructors can fill them. Their names do not
     * describe their contents: bindingScopedFactory holds a ConstraintLayout from the view
     * constructor and a Repository supplier from the other.
     */
    public final Object bindingScopedFactory;
    public final Object nullabilityDecorator;
    public final Object recyclerProvider;
    public final Object bindingProvider;
    public final Object recyclerObject;
    public final Object scopedProvider;
    public final Object bindingsFactory;
    public final Object preferencesProvider;
    public final Object dispatcherProvider;

    /**
     * The parameter order differs from the field order here: bindingsFactory (the loading view) is
     * the sixth parameter and scopedProvider (a FrameLayout) is the eighth.
     */
    public ScreenBindings(ConstraintLayout bindingScopedFactory, RecyclerView nullabilityDecorator, MessageBarView recyclerProvider, GenericErrorView bindingProvider, FrameLayout recyclerObject, TGTGLoadingView bindingsFactory, HeaderBinding preferencesProvider, FrameLayout scopedProvider, FooterBinding dispatcherProvider) {
        this.bindingScopedFactory = bindingScopedFactory;
        this.nullabilityDecorator = nullabilityDecorator;
        this.recyclerProvider = recyclerProvider;
        this.bindingProvider = bindingProvider;
        this.recyclerObject = recyclerObject;
        this.bindingsFactory = bindingsFactory;
        this.preferencesProvider = preferencesProvider;
        this.scopedProvider = scopedProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Fields are assigned in parameter order, which matches the argument order get uses for the
     * Coordinator constructor.
     */
    public ScreenBindings(Supplier bindingScopedFactory, ScopedFactory nullabilityDecorator, Supplier recyclerProvider, Supplier bindingProvider, Supplier recyclerObject, Supplier scopedProvider, Supplier bindingsFactory, Supplier preferencesProvider, Supplier dispatcherProvider) {
        this.bindingScopedFactory = bindingScopedFactory;
        this.nullabilityDecorator = nullabilityDecorator;
        this.recyclerProvider = recyclerProvider;
        this.bindingProvider = bindingProvider;
        this.recyclerObject = recyclerObject;
        this.scopedProvider = scopedProvider;
        this.bindingsFactory = bindingsFactory;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    // The second dependency is handed over lazily; all others are resolved right away.
    @Override
    public final Object get() {
        // Builds a new Coordinator on each call and caches nothing. It relies on the Supplier
        // constructor: fields holding views would throw a ClassCastException at the first cast.
        return new Coordinator((Repository) ((Supplier) bindingScopedFactory).get(), ProviderUtils.lazy((Supplier) nullabilityDecorator), (ItemDetails) ((Supplier) recyclerProvider).get(), (Settings) ((Supplier) bindingProvider).get(), (Locator) ((Supplier) recyclerObject).get(), (Session) ((Supplier) scopedProvider).get(), (Tracker) ((Supplier) bindingsFactory).get(), (Preferences) ((Supplier) preferencesProvider).get(), (Dispatcher) ((Supplier) dispatcherProvider).get());
    }
}
