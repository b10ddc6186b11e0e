/*
 * Click handler that runs the location view's onChangeLocation callback, doing nothing when none
 * is set.
 */
package app.ui

import android.view.View
import com.app.tgtg.customview.DiscoverLocationView

class OnChangeLocationClick(private val view: DiscoverLocationView): Function1<View, Unit> {

    override fun invoke(it: View) {
        view.onChangeLocation?.invoke()
    }
}
