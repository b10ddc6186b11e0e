/*
 * Click handler for bucket list rows. With a network connection, an item row opens the item detail
 * screen and a store row opens a store preview sheet. Offline, every click only shows a toast.
 */
package app.browse.buckets

import android.view.View
import android.widget.Toast
import app.browse.items.ItemViewAdapter
import app.map.dialog.StorePreviewBottomSheet
import app.util.isNetworkConnected
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import qa.AppSettings2
import qa.MessageClickHandler
import com.mikepenz.fastadapter.IAdapter as c_2
import kotlinx.coroutines.Dispatchers
import com.mikepenz.fastadapter.items.AbstractItem as a_2

class ItemClickHandler(private val activity: BrowseBucketActivity) :
    (View?, c_2<a_2<*, *>>, a_2<*, *>?, Int) -> Unit {
    override fun invoke(
        view: View?, adapter: c_2<a_2<*, *>>,
        item: a_2<*, *>?, position: Int
    ) {
        // Connectivity is checked first, so an offline click never opens either screen.
        if (isNetworkConnected(activity)) {
            // Rows of any other type do nothing on click.
            if (item is ItemViewAdapter) {
                val entry = item.item
                if (entry != null) {
                    // An item without an itemId is ignored and opens nothing.
                    entry.information.itemId?.let {
                        // The source falls back to DISCOVER when the activity has none. The screen
                        // name is fixed to the bucket screen.
                        AppSettings2.openItemDetail(
                            activity, it, null, source = activity.source
                                ?: "DISCOVER", screen = "Screen_Discover_Bucket", bucketId = activity.bucketId
                        )
                    }
                }
            } else if (item is StoreItemRow) {
                item.store?.let {
                    // Each click creates a new scope on Dispatchers.IO for the preview sheet.
                    StorePreviewBottomSheet(
                        activity, activity.displayType, it,
                        MessageClickHandler.createScope(Dispatchers.IO), origin = "Screen_Discover_Bucket"
                    ).show()
                }
            }
        } else {
            Toast.makeText(
                activity, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
