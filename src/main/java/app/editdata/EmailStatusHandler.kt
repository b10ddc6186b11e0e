/*
 * Turns the result of an email action into the next screen state. A null result is ignored, and a
 * failed one shows a popup that the user must dismiss with its button. A successful one is
 * dispatched on its code: it shows a confirmation dialog, reloads the email status at step 1, or
 * opens the profile screen once the stored user settings say the email is verified.
 */
package app.editdata

import android.content.Intent
import app.ui.ConfirmPopupBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import emailstatus.EmailActionResult
import emailstatus.EmailStatusEvent
import emailstatus.ResultCode

class EmailStatusHandler(
    private val activity: EditDataActivity,
) : (EmailActionResult?) -> Unit {

    override fun invoke(result: EmailActionResult?) {
        if (result != null) {
            if (result.success) {
                // Codes other than the three handled below are ignored.
                when (result.code) {
                    ResultCode.VERIFY_CURRENT_EMAIL -> {
                        // The pending address is read from the view model's latest status event,
                        // not from the result itself.
                        val message = activity.resources.getString(R.string.profile_email_dialog_confirmation_description).format((activity.viewModel.events.value as EmailStatusEvent?)?.response?.pending_email)
                        val builder = ConfirmPopupBuilder(activity)
                        builder.setTitle(R.string.profile_email_dialog_confirmation_title)
                        builder.message = message
                        builder.setPositiveButton(R.string.profile_email_dialog_confirmation)
                        // Not cancelable, so the dialog closes only through its positive button.
                        builder.isCancelable = false
                        builder.show()
                    }
                    ResultCode.VERIFY_EMAIL_CHANGE -> {
                        activity.viewModel.loadEmailStatus(1)
                    }
                    ResultCode.EMAIL_VERIFIED -> {
                        // The result code alone does not decide navigation: the stored settings
                        // must also report the email as verified, otherwise the status is loaded
                        // again at step 1.
                        if (activity.viewModel.sessionManager.getUserSettings().isUserEmailVerified) {
                            activity.startActivity(Intent(activity, ProfileActivity::class.java))
                            activity.overridePendingTransition(
                                R.anim.slide_in_from_right_to_left,
                                R.anim.slide_out_from_right_to_left
                            )
                        } else {
                            activity.viewModel.loadEmailStatus(1)
                        }
                    }
                    else -> {}
                }
            } else {
                val builder = ConfirmPopupBuilder(activity)
                builder.setTitle(R.string.email_something_wrong_dialog_title)
                builder.setMessage(R.string.email_something_wrong_dialog_description)
                builder.setPositiveButton(R.string.email_something_wrong_dialog_confirmation)
                builder.isCancelable = false
                builder.show()
            }
        }
    }
}
