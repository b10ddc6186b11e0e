/*
 * Extends ItemCallback with notifications for a clicked or changed favorite Item.
 */
package app.favorites

import app.list.ItemCallback
import com.app.tgtg.model.remote.item.response.Item

interface FavoriteItemCallback : ItemCallback {

  fun onItemClick(item: Item)

  fun onItemChanged(item: Item)
}
