/*
 * Gives the consent dialog its Hilt fragment component. The first generatedComponent call builds
 * the component manager, onAttach uses it to inject the fragment once, the view-model factory
 * wraps the default one, and the inflater's context is wrapped by the same manager.
 */
package app.login.cookies

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the tracking-consent dialog: the fragment component injects it once on attach, and
 * its view models come from the Hilt factory.
 */
abstract class BaseDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that a manager set under the lock is seen by threads that check it without
     * locking.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    /**
     * Double-checked creation builds only one manager, even when called from several threads.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach can run again after a detach, and this flag limits injection to the first
        // attach.
        if (!injected) {
            injected = true
            (generatedComponent() as CookiesInjector).injectCookies(this as CookiesDialogFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated from here get the component's wrapped context instead of the bare
        // activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
