/*
 * Ignores the received item and calls the activity's onFavoriteClicked, so each emission triggers
 * that handler.
 */
package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

class ItemRefreshHandler(
    private val activity: ItemViewActivity
) : Function1<Item, Unit> {
    override fun invoke(item: Item) {
        activity.onFavoriteClicked()
    }
}
