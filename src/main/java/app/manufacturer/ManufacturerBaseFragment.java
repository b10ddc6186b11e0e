/*
 * Hilt base for ManufacturerFragment. It lazily builds one FragmentComponentManager and wraps the
 * host context and the layout inflater so lookups reach the fragment's component. ViewModels come
 * from Hilt's fragment factory, and the fragment is injected once on attach. Both onAttach
 * overloads create the wrapper and inject behind the injected flag; only the Activity overload
 * rejects reattaching to a different activity.
 */
package app.manufacturer;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ManufacturerBaseFragment extends MainFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();

    /**
     * Built once, on the first attach or getContext call with a host context, and reused
     * afterwards.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper from FragmentGetContextFix; when true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean hasFragmentContext;

    public boolean injected = false;

    @Override public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, with it true the existing wrapper is returned.
        if (super.getContext() == null && !hasFragmentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Wraps the host context once so the fragment's component can be resolved from it
    private void ensureContextWrapper() {
        // Only the first host context is wrapped; later calls keep the existing wrapper.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper wrapper = contextWrapper;
        // A first attach always passes because the wrapper is still null; a later attach to
        // another activity throws IllegalStateException with this message.
        Preconditions.checkState(
                        wrapper == null
                        || FragmentComponentManager.findActivity(wrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so the other onAttach overload or a repeat attach never
            // injects again.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ManufacturerFragment) this);
        }
    }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this path does not check that the activity is unchanged.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector)generatedComponent()).inject((ManufacturerFragment)this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned with a wrapper so views it inflates get a context that resolves to
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  }
