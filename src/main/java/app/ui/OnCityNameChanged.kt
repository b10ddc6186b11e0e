/*
 * Forwards an updated city name to the location view's label text.
 */
package app.ui

import com.app.tgtg.customview.DiscoverLocationView

class OnCityNameChanged(private val view: DiscoverLocationView) : Function1<String, Unit>{
    override fun invoke(updatedCityName: String) {
        view.updateLocationText(updatedCityName)
    }

}
