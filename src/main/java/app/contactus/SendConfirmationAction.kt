/*
 * Action that starts SendConfirmationCoroutine for the given subject in the activity's coroutine
 * scope and returns without waiting for it.
 */
package app.contactus

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import kotlinx.coroutines.launch

class SendConfirmationAction(
        private val activity: ContactUsActivity,
        private val subject: String
) : () -> Unit {

    override fun invoke() {
        activity.launch(block = SendConfirmationCoroutine(activity, subject))
    }
}
