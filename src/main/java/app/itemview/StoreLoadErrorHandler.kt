/*
 * Acts on any non-null result, and a false result shows a short error toast first. Then, unless
 * the activity is already finishing, it opens the main screen when the activity is its task's
 * root, or finishes the activity otherwise.
 */
package app.itemview

import android.widget.Toast
import settings.AppSettings2
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

// Shows an error toast when the store failed to load, then leaves the screen
class StoreLoadErrorHandler(
    private val activity: android.app.Activity
) : Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        if (success == null) return
        if (!success) {
            Toast.makeText(
                activity,
                activity.getString(R.string.item_view_error_on_load_store),
                0
            ).show()
        }

        if (!activity.isFinishing) {
            if (activity.isTaskRoot) {
                AppSettings2.openMainScreen(activity)
            } else {
                activity.finish()
            }
        }
    }
}
