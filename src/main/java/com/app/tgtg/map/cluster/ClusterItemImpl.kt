package com.app.tgtg.map.cluster

import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/** What a marker of the browse map stands for: one item, at its store's pickup location. */
typealias MapItem = Item

/** The cluster manager's item for one [MapItem]; [data] is the item it wraps. */
class ClusterItemImpl(val data: MapItem) : ClusterItem {

    override fun getPosition(): LatLng {
        val location = data.pickupLocation.latLngInfo
        return LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    }

    override fun getTitle(): String? = data.store.storeName

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
