/*
 * Shows or hides a loading popup from a flag. Null does nothing; true creates the popup once,
 * stores it on the activity and shows it at the anchor; false hides it if it exists.
 */
package app.manufacturer

import app.ui.LoadingPopupWindow
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

class ShimmerToggleHandler(private val activity: ManufacturerItemDetailsActivity) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        val value = p1 ?: return
        if (value) {
            if (activity.pendingCallback == null) activity.pendingCallback = LoadingPopupWindow(activity)
            activity.pendingCallback!!.showAnchored(activity.binding.loadingAnchor)
        } else activity.pendingCallback?.hide()
    }
}
