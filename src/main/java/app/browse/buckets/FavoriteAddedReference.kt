/*
 * Callback run after an item's favourite state changes. When the item is now a favourite, it logs
 * an add-to-favourites event with source Discover_Bucket and rebinds the bucket.
 */
package app.browse.buckets

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.item.response.Item

class FavoriteAddedReference(private val activity: BrowseBucketActivity) : (Item) -> Unit {
    override fun invoke(item: Item) {
        if (item.favorite) {
            EventTrackingManager.trackEventWithAttribute(
                AnalyticsAction.ACTION_ADD_TO_FAVORITES,
                "Source",
                "Discover_Bucket"
            )
            // Rebinding touches views, so it is routed through runOnUiThread.
            activity.runOnUiThread {
                activity.bindBucket()
            }
        }
    }
}
