/*
 * Click handler that opens the spinner dialog with the order title, passing 3 as its second
 * argument.
 */
package app.contactus

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class OrderSpinnerClickListener(private val activity: ContactUsActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.showSpinnerDialog(R.string.contact_us_order_spinner_title, 3)
    }
}
