/*
 * Hilt-style base for a bottom sheet with the same context wrapping and lazy component creation as
 * its sibling base class. On first attach it casts the component to OrderCallback and calls
 * refresh instead of running an inject method. ensureContextWrapper must run before the component
 * is requested, and the injected flag limits this step to a single run per instance. getContext
 * and onGetLayoutInflater expose the wrapped context so inflated views see the component.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.HttpErrors;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectableSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix at wrapper creation; when true, getContext returns the
     * wrapper even without a base context.
     */
    public boolean contextIsHilt;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A null base context gives null only while the flag is false; otherwise the lazily built
        // wrapper is returned.
        if (super.getContext() == null && !this.contextIsHilt) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; the volatile field makes a manager built by one
        // thread visible to others without locking.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Both onAttach overloads reach this point, so the flag keeps refresh from being called
        // twice for one attach.
        if (!this.injected) {
            this.injected = true;
            OrderCallback callback = (OrderCallback) this.generatedComponent();
            // This cast throws ClassCastException if the concrete subclass is not a
            // CheckoutFragment.
            CheckoutFragment fragment = (CheckoutFragment) this;
            callback.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the clone gives every view the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Built only when missing, so the wrapper from the first attach is kept afterwards.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // An existing wrapper must point to the activity now attaching; a retained fragment moved
        // to a new activity does not pass this check.
        HttpErrors.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OrderCallback callback = (OrderCallback) this.generatedComponent();
            CheckoutFragment fragment = (CheckoutFragment) this;
            callback.refresh();
        }
    }
}
