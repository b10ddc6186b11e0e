/*
 * Action that calls the activity's toggle with true; ContactUsToggleListener passes false instead.
 */
package app.contactus

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class ContactUsLoadingAction(
        private val activity: ContactUsActivity
) : () -> Unit {

    override fun invoke() {
        activity.toggle(true)
    }
}
