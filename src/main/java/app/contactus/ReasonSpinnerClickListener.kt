/*
 * Click handler that opens the spinner dialog with the reason title, passing 1 as its second
 * argument.
 */
package app.contactus

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class ReasonSpinnerClickListener(private val activity: ContactUsActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.showSpinnerDialog(R.string.contact_us_reason_spinner_title, 1)
    }
}
