/*
 * Handles a click on one map marker. It flags the map as reloading and has the cluster renderer
 * highlight the marker with an availability level. It then scrolls the item list to a group
 * holding the same item id and reveals the list. Unlike ClusterClickHandler, it returns false.
 */
package app.browse.map

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.view.View
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import app.util.AnimatorCallbacks
import app.util.hasItemsAvailable
import clustering.ClusterItem
import com.app.tgtg.R
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.model.remote.item.response.Item

/** Selects the clicked item's marker and scrolls the item list to the item's group. */
class SelectItemMarker(private val browseMap: BrowseMap) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val clusterItem = value as ClusterItem
        browseMap.isReloading = true
        // The clicked cluster item must be a ClusterItemImpl (around the Item), or this cast throws.
        val item = (clusterItem as ClusterItemImpl).data
        val clusterRenderer = browseMap.clusterRenderer
        // Availability level shown on the selected marker
        val availability = if (item.hasItemsAvailable()) {
            // Five or more available items give "many", 1 to 4 give "few" (3 gives "few"), and
            // zero, or a false hasItemsAvailable, gives "no".
            if (item.itemsAvailable >= 5) {
                "many"
            } else if (item.itemsAvailable in 1 until 5) {
                "few"
            } else {
                "no"
            }
        } else {
            "no"
        }
        // ResetMapState, whose invoke sets isReloading and calls showItemList, is handed to the
        // renderer as its callback.
        clusterRenderer.selectMarker(item, availability, ResetMapState(browseMap))

        // Last group of the list that contains the selected item
        var selectedIndex = -1
        // Ids are compared case-sensitively, and later matches overwrite earlier ones: with the
        // item in groups 1 and 4 the list scrolls to 4, and with no match no scroll happens.
        browseMap.adapter.itemGroups.forEachIndexed { index, group ->
            val matches = group.filter { it.information.itemId.equals(item.information.itemId, false) }
            if (matches.isNotEmpty()) {
                selectedIndex = index
            }
        }
        if (selectedIndex > -1) {
            (browseMap.findCachedViewById(R.id.itemList) as RecyclerView).scrollToPosition(selectedIndex)
        }

        // A hidden list fades in over 250 ms: it becomes visible when the animation starts, and
        // showItemList runs only when it ends.
        if ((browseMap.findCachedViewById(R.id.itemList) as RecyclerView).visibility != View.VISIBLE) {
            val animator = (browseMap.findCachedViewById(R.id.itemList) as RecyclerView).animate().alpha(1.0f)
                .setDuration(250L)
            val callbacks = AnimatorCallbacks()
            callbacks.onStart = Consumer {
                (browseMap.findCachedViewById(R.id.itemList) as RecyclerView).visibility = View.VISIBLE
            }
            callbacks.onEnd = Consumer { browseMap.showItemList() }
            animator.setListener(callbacks)
        } else {
            browseMap.showItemList()
        }
        EventTrackingManager.trackEvent(AnalyticsAction.ACTION_DOT_CLICKED, null)
        return false
    }
}
