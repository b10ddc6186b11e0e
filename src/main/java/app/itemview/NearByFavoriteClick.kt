/*
 * Casts the clicked DiscoverItem to Item and passes it to ItemViewActivity.launchItemLoad; a
 * DiscoverItem that is not an Item throws ClassCastException.
 */
package app.itemview

import app.model.DiscoverItem
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

class NearByFavoriteClick(
    private val activity: ItemViewActivity
) : Function1<DiscoverItem, Unit> {
    override fun invoke(discoverItem2: DiscoverItem) {
        ItemViewActivity.launchItemLoad(activity, discoverItem2 as Item)
    }
}
