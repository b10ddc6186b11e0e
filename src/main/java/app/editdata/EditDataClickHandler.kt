/*
 * Reacts to a click on the edit-data screen by acting on the last email status the view model
 * emitted. A pending email change is resubmitted, and an unverified current email gets a new
 * verification mail and a confirmation popup. The work runs in a coroutine on the activity, with
 * loading switched on before launch and off again on both the success and failure paths.
 */
package app.editdata

import android.view.View
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import analytics.AnalyticsAction
import app.ui.ConfirmPopupBuilder
import emailstatus.EmailStatusEvent
import kotlinx.coroutines.launch

class EditDataClickHandler(
    private val activity: EditDataActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.clearErrors()
        activity.setLoading(true)
        activity.launch {
            try {
                // A value that is not an EmailStatusEvent makes this cast throw, and the catch
                // below turns that into the generic error toast.
                val emailStatusState = activity.viewModel.events.value as EmailStatusEvent?
                val emailStatus = emailStatusState?.response?.status
                if (emailStatus == "VERIFY_EMAIL_CHANGE") {
                    activity.viewModel.updateEmail(emailStatusState?.response?.pending_email.toString(), 1)
                } else if (emailStatus == "VERIFY_CURRENT_EMAIL") {
                    activity.viewModel.userRepository.resendVerificationEmail()
                    val builder = ConfirmPopupBuilder(activity)
                    builder.setTitle(R.string.profile_verify_email_popup_title)
                    builder.setMessage(R.string.profile_verify_email_popup_description)
                    builder.setPositiveButton(R.string.profile_verify_email_popup_btn_text)
                    builder.show()
                }
                activity.setLoading(false)
                // This event is logged after every run that did not throw, including when the
                // status matched neither branch.
                activity.viewModel.settingsSource.logEvent(AnalyticsAction.ACTION_RESEND_VERIFICATION_EMAIL, null)
            } catch (e: Exception) {
                activity.setLoading(false)
                Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }
        }
        activity.trackClick()
    }

}
