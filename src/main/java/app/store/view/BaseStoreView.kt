/*
 * Layout base whose subclasses render a StoreInformation through showStore, optionally keeping it
 * in store.
 */
package app.store.view

import android.content.Context
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.StoreInformation

abstract class BaseStoreView(context: Context) : LinearLayout(context) {

    var store: StoreInformation? = null

    abstract fun showStore(store: StoreInformation)

}
