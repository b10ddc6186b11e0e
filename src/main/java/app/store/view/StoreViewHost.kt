package app.store.view

import app.map.MapAdapter
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * A store screen part that shows the store on a map: it keeps the map once it is ready and
 * redraws it for the current store.
 */
interface StoreViewHost {
    var mapAdapter: MapAdapter?

    val store: StoreInformation?

    fun refreshMap()
}
