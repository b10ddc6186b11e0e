package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

/**
 * The heart of the sold-out module: toggles the shown item's favourite state, as the top bar's
 * heart does.
 */
class SoldOutFavoriteClickListener(private val activity: ItemViewActivity) : (Item) -> Unit {
    override fun invoke(item: Item) {
        activity.onFavoriteClicked()
    }
}
