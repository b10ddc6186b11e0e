/*
 * Gives a fragment a wrapped context, a Hilt component created lazily, and injection on the first
 * attach. Both onAttach overloads call ensureContext first, which builds the wrapper getContext
 * returns, and then inject through the component cast to FragmentInjector. The injected flag keeps
 * a second attach from injecting again. onGetLayoutInflater clones the inflater with a Hilt
 * context wrapper so that inflated views use that context.
 */
package app.locationpicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.util.HttpErrors;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * The wrapper is created once, from the first non-null context seen, and is kept for the
     * fragment's lifetime.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // If neither the base context nor the stored flag is available, this returns null instead
        // of a wrapper.
        if (super.getContext() != null || contextAvailable) {
            this.ensureContext();
            return contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking on componentLock, so the manager is built once even when
        // several threads call it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        this.ensureContext();
        if (!this.injected) {
            // The flag is set before injecting, so the other onAttach overload will not inject a
            // second time.
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((LocationPermissionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper, and later calls keep it even if super.getContext
        // would now return something else.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // This stores the result of FragmentGetContextFix for this context, and getContext
            // reads it when the base context is null.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper that already exists must belong to this same activity; attaching to a
        // different activity fails this state check.
        HttpErrors.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((LocationPermissionFragment) this);
        }
    }
}
