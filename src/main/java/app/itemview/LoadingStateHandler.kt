/*
 * Shows or hides a loading popup from a nullable flag. True creates the popup once, keeps it in
 * the activity's sessionHandle and anchors it to the motion layout; false hides it; null does
 * nothing.
 */
package app.itemview

import app.ui.LoadingPopupWindow
import com.app.tgtg.activities.itemview.ItemViewActivity

class LoadingStateHandler(
    private val activity: ItemViewActivity
) : Function1<Boolean?, Unit> {
    override fun invoke(show: Boolean?) {
        if (show == null) return
        if (show) {
            if (activity.sessionHandle == null) {
                activity.sessionHandle = LoadingPopupWindow(activity)
            }
            val popup = activity.sessionHandle!!
            popup.showAnchored(activity.binding.motionLayout)
        } else {
            activity.sessionHandle?.hide()
        }
    }
}
