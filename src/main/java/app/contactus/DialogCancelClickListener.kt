/*
 * Click handler that cancels the activity's current dialog, whichever view was clicked.
 */
package app.contactus

import android.view.View
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class DialogCancelClickListener(
      private val activity: ContactUsActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.dialog.cancel()
    }
}
