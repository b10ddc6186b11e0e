/*
 * Horizontal filter button that has its Hilt view component inject it during construction, then
 * inflates the experimental or standard layout based on FeatureExperiments.isMtEnabled().
 * Injection must run first in init, since the experiment-manager check right after it fails on an
 * uninitialized field.
 */
package app.browsefilter

import android.content.Context
import android.widget.LinearLayout
import com.app.tgtg.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.util.FeatureExperiments

class BrowseFilterButton(context: Context) : LinearLayout(context, null, 0), GeneratedComponentManager<Any> {

    private var injected = false

    lateinit var experimentManager: FeatureExperiments

    private var componentManager: ViewComponentManager? = null

    init {
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as BrowseFilterButtonInjector
            entryPoint.inject(this)
        }
        // Fails early if the experiment manager was not injected
        experimentManager.javaClass
        if (FeatureExperiments.isMtEnabled()) {
            inflate(context, R.layout.browse_filter_button_exp, this)
        } else {
            inflate(context, R.layout.browse_filter_button, this)
        }
    }

    override fun generatedComponent(): Any? {
        // Created on the first call and reused afterwards, so every later call returns the same
        // component.
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }
}
