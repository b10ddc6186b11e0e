/*
 * Observer that shows or hides the activity's loading popup. The popup is created on the first
 * true and reused afterwards. Null is ignored.
 */
package app.browse.buckets

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.LoadingPopupWindow
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity

class LoadingOverlayToggle(private val activity: BrowseBucketActivity) : (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        if (isLoading != null) {
            if (isLoading) {
                if (activity.loadingPopup == null) {
                    activity.loadingPopup = LoadingPopupWindow(activity)
                }
                // The binding's root is cast to CoordinatorLayout, so the layout root must be one.
                activity.loadingPopup?.showAnchored(host = activity.binding.root as CoordinatorLayout)
            } else {
                activity.loadingPopup?.hide()
            }
        }
    }
}
