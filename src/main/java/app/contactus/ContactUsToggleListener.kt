/*
 * Click handler that calls the activity's toggle with false, the opposite of
 * ContactUsLoadingAction.
 */
package app.contactus

import android.view.View
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class ContactUsToggleListener(
        private val activity: ContactUsActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.toggle(false)
    }
}
