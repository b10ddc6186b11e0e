/*
 * Discover row wrapping a DiscoverBucket for the how-it-works layout, with the header and footer
 * flags fixed to true.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class HowItWorksBucket(val bucket: DiscoverBucket) : DiscoverRow() {

    val showHeader = true
    val showFooter = true

    override fun getLayoutFile(): Int {
        return R.layout.discover_how_does_it_work
    }
}
