/*
 * Discover row around a reassignable DiscoverBucket, shown with the donation layout; its title is
 * always empty and isEnabled always false.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DonationBucket(var bucket: DiscoverBucket) : DiscoverRow() {

    override fun getLayoutFile(): Int {
        return R.layout.discover_donation_view
    }

    fun getTitle(): String {
        return ""
    }

    val isEnabled = false

}
