package itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

/**
 * Shows on the item screen that [item] is now a favourite: the top bar's heart turns active (and
 * the favourites widgets refresh), and the "added to favourites" bar slides in.
 */
fun showItemAddedAsFavorite(activity: ItemViewActivity, item: Item) {
    activity.binding.itemViewFavIcon.updateFavoriteIcon(item.favorite, true, true)
    if (item.favorite) {
        activity.binding.messageBar.showFavoriteAddedAnimation()
    }
}
