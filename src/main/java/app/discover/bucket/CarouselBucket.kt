/*
 * Discover row holding nested rows, which starts empty and uses the carousel layout.
 */
package app.discover.bucket

import com.app.tgtg.R

class CarouselBucket(val items: ArrayList<DiscoverRow> = arrayListOf()) : DiscoverRow() {
    override fun getLayoutFile(): Int {
        return R.layout.discover_carousel
    }
}
