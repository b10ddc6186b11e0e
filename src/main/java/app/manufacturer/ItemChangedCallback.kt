package app.manufacturer

import app.list.ItemCallback
import com.app.tgtg.model.remote.item.response.Item

/**
 * Callbacks from manufacturer rows for opening item details and reacting to list changes.
 */
interface ItemChangedCallback : ItemCallback {
    fun onItemDetailsRequested(item: Item?)
    fun onListChanged()
}
