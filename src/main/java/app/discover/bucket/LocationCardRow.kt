/*
 * Row with no data of its own, rendered with the location card layout and an empty title.
 */
package app.discover.bucket

import com.app.tgtg.R

class LocationCardRow : DiscoverRow() {
    override fun getLayoutFile(): Int {
        return R.layout.discover_location_card
    }

    fun getTitle(): String {
        return ""
    }
}
