/*
 * Click handler that asks the user to confirm a logout in a popup before anything is done.
 */
package app.profile

import android.view.View
import app.ui.ConfirmPopupBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import kotlin.jvm.internal.Lambda

class LogoutDialogClickAction(
    private val activity: ProfileActivity
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        val builder = ConfirmPopupBuilder(activity)
        builder.setTitle(R.string.logout_alert_dialog_title)
        builder.setPositiveButtonText(R.string.logout_alert_dialog_positive_btn_text)
        // The positive button uses the warning background style.
        builder.positiveButtonBackground = R.drawable.button_primary_warning_bg_states
        // LogoutConfirmAction runs only when the positive button is pressed. The negative button
        // gets only text, with no action set here.
        builder.setPositiveButtonAction(LogoutConfirmAction(activity))
        builder.setNegativeButtonText(R.string.logout_alert_dialog_negative_btn_text)
        builder.show()
    }
}
