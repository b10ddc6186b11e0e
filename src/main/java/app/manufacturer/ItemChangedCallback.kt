package app.manufacturer

import app.list.ItemCallback
import com.app.tgtg.model.remote.item.response.Item

/**
 * Callbacks from manufacturer rows for opening item details and reacting to list changes.
 */
interface ItemChangedCallback : ItemCallback, items.ItemClickListener {
    /** A tapped item card opens the item's details. */
    override fun onItemClicked(item: Item) = onItemDetailsRequested(item)

    fun onItemDetailsRequested(item: Item?)
    fun onListChanged()
}
