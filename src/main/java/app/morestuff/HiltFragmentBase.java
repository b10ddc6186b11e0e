/*
 * Hilt base for MoreStuffFragment. It lazily builds a single FragmentComponentManager, injects the
 * fragment the first time it attaches, and wraps its context so that getContext and inflated views
 * see the Hilt context wrapper. Both onAttach overloads share the injected flag, so whichever runs
 * first performs the injection and any later call skips it. The context wrapper is made once, from
 * the first attached context, and kept. The Activity overload calls checkState with false when a
 * later attach brings a different activity.
 */
package app.morestuff;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.HttpErrors;

import app.fragment.MainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends MainFragment implements GeneratedComponentManager {
    /**
     * Set from the flag when the wrapper is first made; when true, getContext returns the wrapper
     * even after the fragment detaches.
     */
    public boolean contextFixDisabled;
    /**
     * volatile, so the unlocked first null check in generatedComponent sees a fully built manager
     * made on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A detached fragment has no context unless the context fix is disabled.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock entirely.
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
        ensureContextWrapper();
        // Injection runs once per instance even if onAttach runs again; the cast means only a
        // MoreStuffFragment can be injected without a ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectMoreStuff((MoreStuffFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the Hilt wrapper means views inflated by this fragment get the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Created only on the first call; later attaches keep this first wrapper, which is why
        // onAttach(Activity) compares its activity with the one being attached.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // being attached; otherwise checkState receives false and this message.
        HttpErrors.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectMoreStuff((MoreStuffFragment) this);
        }
    }
}
