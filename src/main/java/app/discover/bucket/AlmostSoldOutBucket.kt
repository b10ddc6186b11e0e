/*
 * Discover row wrapping a DiscoverBucket and a dismissable flag, drawn with the almost-sold-out
 * layout, and never reported equal to anything.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class AlmostSoldOutBucket(val bucket: DiscoverBucket, val isDismissable : Boolean) : DiscoverRow() {
    override fun getLayoutFile(): Int {
        return R.layout.discover_almost_sold_out_view
    }

    // Never equal to any object, itself included
    override fun equals(other: Any?): Boolean {
        return false
    }
}
