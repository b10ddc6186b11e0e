/*
 * Click handler that ignores the clicked view and calls the activity's refresh.
 */
package app.contactus

import android.view.View
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class ContactUsRefreshClickListener(private val activity: ContactUsActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.refresh()
    }
}
