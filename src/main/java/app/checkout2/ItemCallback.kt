/*
 * Callback for an Item, identified by id, being selected, updated with a flag or dismissed.
 */
package app.checkout2

import com.app.tgtg.model.remote.item.response.Item

interface ItemCallback {
    fun notifySelected(data: Item, id: String)
    fun notifyUpdated(data: Item, id: String, value: Boolean)
    fun notifyDismissed(data: Item, id: String)
}
