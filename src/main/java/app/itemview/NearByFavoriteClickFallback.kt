/*
 * Opens the clicked nearby entry through ItemViewActivity.launchItemLoad after casting it to Item,
 * which throws ClassCastException for non-Item values.
 */
package app.itemview

import app.model.DiscoverItem
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

class NearByFavoriteClickFallback(
    private val activity: ItemViewActivity
) : Function1<DiscoverItem, Unit> {
    override fun invoke(discoverItem: DiscoverItem) {
        ItemViewActivity.launchItemLoad(activity, discoverItem as Item)
    }
}
