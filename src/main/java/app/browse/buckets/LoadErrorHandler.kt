/*
 * Observer for a load result. False shows an error toast. Either non-null value then closes the
 * screen, going home instead of finishing when the activity is its task's root.
 */
package app.browse.buckets

import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import qa.AppSettings2

class LoadErrorHandler(private val activity: BrowseBucketActivity) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        if (success != null) {
            if (!success) {
                Toast.makeText(
                    activity, activity.getString(R.string.item_view_error_on_load_store),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Skipped while the activity is already finishing, so a later result does not close it
            // again.
            if (!activity.isFinishing) {
                if (activity.isTaskRoot) {
                    AppSettings2.navigateHome(activity)
                } else {
                    activity.finish()
                }
            }
        }
    }
}
