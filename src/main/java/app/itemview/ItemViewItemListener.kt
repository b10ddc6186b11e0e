/*
 * Turns a discover-item click into loading that item in the item view; each clicked DiscoverItem
 * must actually be an Item.
 */
package app.itemview

import app.items.DiscoverItem
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

class ItemViewItemListener(
    val activity: ItemViewActivity
) : (DiscoverItem) -> Unit {
    override fun invoke(it: DiscoverItem) {
        ItemViewActivity.launchItemLoad(activity, it as Item)
    }
}
