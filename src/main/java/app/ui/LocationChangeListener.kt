/*
 * Click handler that forwards every click to the view's onChangeLocation callback, if set.
 */
package app.ui

import android.view.View
import com.app.tgtg.customview.DiscoverLocationView

class LocationChangeListener(private val view: DiscoverLocationView) : (View) -> Unit {
    override fun invoke(it: View) {
        view.onChangeLocation?.invoke()
    }
}
