/*
 * Action that triggers the contact screen's refresh; ContactUsRefreshClickListener does the same
 * from a click.
 */
package app.contactus

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class ContactUsRefreshAction(private val activity: ContactUsActivity) : () -> Unit {
    override fun invoke() {
        activity.refresh()
    }
}
