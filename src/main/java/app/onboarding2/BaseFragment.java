/*
 * Base fragment that inflates the onboarding layout and wires up Hilt injection. On attach,
 * initContext builds and caches a Hilt context wrapper, then the fragment is injected as an
 * OnboardingFragment once, guarded by injected. getContext and the layout inflater both hand out
 * the wrapped context, so views inflated here resolve the fragment's component. The component
 * manager is created lazily under componentLock.
 */
package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.R;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public android.content.ContextWrapper contextWrapper;

    /**
     * Set from Hilt's flag check; when it is true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean hasBaseContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseFragment() {

        super(R.layout.onboarding_fragment);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {

        // Returns null only when detached and the flag is off; otherwise it initializes the
        // wrapper if needed and returns the cached one.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object generatedComponent() {

        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        initContext();
        // AndroidX's onAttach(Context) calls the onAttach(Activity) override, so both can run for
        // one attach; this flag limits injection to a single call.
        if (injected) {
            return;
        }
        injected = true;
        ((Injector) generatedComponent()).inject((OnboardingFragment) this);
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated for this fragment
        // reach its Hilt component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {

        // Creates the wrapper once and caches it, so later calls, including a re-attach, reuse the
        // first context.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // Fails when the cached wrapper belongs to a different activity than the new one, which
        // happens when a retained fragment is reattached.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (injected) {
            return;
        }
        injected = true;
        ((Injector) generatedComponent()).inject((OnboardingFragment) this);
    }
}
