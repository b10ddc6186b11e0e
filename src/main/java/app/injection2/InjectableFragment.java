/*
 * Base bottom-sheet dialog fragment that wires Hilt injection. Both onAttach overloads create a
 * fragment context wrapper and then inject once, guarded by a shared flag. The Activity overload
 * also checks that a later attach uses the same activity. getContext and the layout inflater both
 * hand out the wrapper instead of the raw host context. The component manager is built lazily
 * under a lock.
 */
package app.injection2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Null until ensureContextWrapper first runs with an attached context; afterwards it is never
     * replaced.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean injectedFlag;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so at most one inject call happens per fragment instance.
     */
    public boolean injectedOnAttach = false;

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null. With it true, the stored wrapper is returned.
        if (super.getContext() == null && !this.injectedFlag) {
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so injected code can rely on getContext.
        ensureContextWrapper();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast checks the fragment type before injecting.
            TermsBottomSheetFragment fragment = (TermsBottomSheetFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with the fragment wrapper so inflated views resolve the
        // fragment-scoped context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    /** Creates the {@link ViewComponentManager.FragmentContextWrapper} once and reads the get-context fix flag. */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(
                            superContext, this);
            injectedFlag =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Deprecated callback, still overridden: a fragment must not be attached again to a different activity.
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means first attach. Otherwise, the activity behind the existing wrapper
        // must be the same instance or checkState throws.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            TermsBottomSheetFragment fragment = (TermsBottomSheetFragment) this;
            injector.inject();
        }
    }
}
