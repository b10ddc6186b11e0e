/*
 * Shows or hides the activity's progress indicator as loading flag updates arrive; a null value
 * leaves the indicator unchanged.
 */
package dranonia

import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity

class LoadingObserver(private val activity: DranoNiaActivity) : (Boolean?) -> Unit {

    override fun invoke(isLoading: Boolean?) {
        if (isLoading != null) {
            if (isLoading) {
                activity.progressController.showAnchored(activity.binding.rootLayout)
            } else {
                activity.progressController.hide()
            }
        }
    }
}
