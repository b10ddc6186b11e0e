/*
 * Action that turns the contact form's input back on by calling setInputEnabled(true).
 */
package app.contactus

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class ContactUsEnableAction(
        private val activity: ContactUsActivity
) : () -> Unit {

    override fun invoke() {
        activity.setInputEnabled(true)
    }
}
