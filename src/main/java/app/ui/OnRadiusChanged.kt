/*
 * Receives a radius as the raw bits of a double, e.g. 0x4014000000000000L becomes 5.0, and shows
 * it as distance text.
 */
package app.ui

import com.app.tgtg.customview.DiscoverLocationView

class OnRadiusChanged(private val view: DiscoverLocationView): Function1<Long, Unit>{
    override fun invoke(updatedRadius: Long) {
        val value = java.lang.Double.longBitsToDouble(updatedRadius)
        view.updateDistanceText(value)
    }

}
