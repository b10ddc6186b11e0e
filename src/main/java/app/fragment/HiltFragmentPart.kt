package app.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

/**
 * The Hilt part of a fragment, the one implementation behind the Hilt fragment bases ([HiltMainFragment]
 * for the tabs, app.alrivel.ImpressionEvent for the store sign-up screens): holds the fragment
 * component, hands out the Hilt view-model factory and context wrapper, and hands the component to
 * [inject] (if any: a fragment with no injected fields has none) on the first attach. The base passes
 * in what its Fragment super calls return.
 */
class HiltFragmentPart(private val fragment: Fragment, private val inject: ((Any) -> Unit)? = null) {

    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    fun getContext(superContext: Context?): Context? {
        if (superContext == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext(superContext)
        return contextWrapper
    }

    fun onAttach(superContext: Context?) {
        initializeComponentContext(superContext)
        inject()
    }

    fun onAttach(superContext: Context?, activity: Activity) {
        // A retained fragment must come back to the same activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        onAttach(superContext)
    }

    fun layoutInflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    fun viewModelFactory(superFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, superFactory)

    fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(fragment)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initializeComponentContext(superContext: Context?) {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, fragment)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext)
        }
    }

    private fun inject() {
        val step = inject ?: return
        if (!injected) {
            injected = true
            step(generatedComponent())
        }
    }
}
