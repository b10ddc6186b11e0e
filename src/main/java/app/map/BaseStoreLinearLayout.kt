/*
 * Base LinearLayout for store map views that performs its own Hilt field injection. Construction
 * calls inject, which asks a lazily created ViewComponentManager for the component and injects
 * this view once. Subclasses override item to bind a store's items.
 */
package app.map

import android.content.Context
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.response.Item
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class BaseStoreLinearLayout(context: Context) :
    LinearLayout(context), GeneratedComponentManager<Any> {
    private var componentManager: ViewComponentManager? = null

    /**
     * Set before injecting, so inject runs its body at most once per instance.
     */
    private var injected = false

    init {
        inject()
    }

    open var item: List<Item>? = null

    protected open fun inject() {
        // The cast below requires this instance to be a SingleStoreMapView, or construction fails
        // with a ClassCastException.
        if (!injected) {
            injected = true
            (generatedComponent() as StoreInjector).injectBrowseView(this as SingleStoreMapView)
        }
    }

    /**
     * Creates the ViewComponentManager on first use and reuses it for later calls.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }
}
