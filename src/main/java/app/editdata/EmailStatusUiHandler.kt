/*
 * Renders the email section of the edit-data screen from a status event. Each status has two
 * steps. Step 1 only updates the verify layout, the cancel button and the email field. Step 2
 * carries out the pending action, either by sending the typed address through sendEmailUpdate or,
 * for a pending change, by asking for confirmation first and submitting through
 * SubmitCurrentEmailAction. Other statuses or steps do nothing.
 */
package app.editdata

import app.ui.ConfirmPopupBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import emailstatus.EmailStatusEvent
import app.util.setVisible

class EmailStatusUiHandler(
    private val activity: EditDataActivity,
) : (EmailStatusEvent?) -> Unit {

    override fun invoke(emailStatus: EmailStatusEvent?) {
        if (emailStatus != null) {
            val currentEmail = emailStatus.response.current_email.toString()
            val pendingEmail = emailStatus.response.pending_email.toString()
            // The field is filled only when it is empty, so text the user has already typed
            // survives later events.
            if (activity.binding.emailInput.text.toString().isEmpty())
                activity.prefillEmail(currentEmail)
            when (emailStatus.response.status) {
                "VERIFY_CURRENT_EMAIL" -> when (emailStatus.step) {
                    1 -> {
                        activity.hideEmailChangeUi()
                        activity.showEmailVerifyUi()
                        activity.binding.verifyEmailLayout.setVisible(true)
                        // While only the current email needs verifying there is no change to
                        // cancel, so the cancel button stays hidden; the change branch below shows
                        // it.
                        activity.binding.cancelEmailBtn.setVisible(false)
                        activity.binding.verifyEmailDescription.text = activity.resources.getString(R.string.profile_verify_email_description).format(currentEmail)
                    }
                    2 -> activity.sendEmailUpdate(activity.binding.emailInput.text.toString())
                }
                "VERIFY_EMAIL_CHANGE" -> when (emailStatus.step) {
                    1 -> {
                        activity.binding.verifyEmailLayout.setVisible(true)
                        activity.binding.cancelEmailBtn.setVisible(true)
                        // Unlike the prefill above, this overwrites the field with the current
                        // address, while the description names the pending one.
                        activity.binding.emailInput.setText(currentEmail)
                        activity.binding.verifyEmailDescription.text = activity.resources.getString(R.string.profile_verify_email_description).format(pendingEmail)
                    }
                    2 -> {
                        val message = activity.resources.getString(R.string.email_change_pending_dialog_description).format(activity.binding.emailInput.text.toString())
                        val builder = ConfirmPopupBuilder(activity)
                        builder.setTitle(R.string.email_change_pending_dialog_title)
                        builder.message = message
                        builder.setPositiveButton(R.string.email_change_pending_dialog_confirmation)
                        builder.setNegativeButton(R.string.email_change_pending_dialog_cancel)
                        builder.isCancelable = false
                        // Confirming resubmits the typed address with step 2; no handler is
                        // attached to the negative button here.
                        builder.setOnConfirm(SubmitCurrentEmailAction(activity))
                        builder.show()
                    }
                }
                "EMAIL_VERIFIED" -> when (emailStatus.step) {
                    1 -> {
                        activity.binding.verifyEmailLayout.setVisible(false)
                        activity.binding.emailInput.setText(currentEmail)
                    }
                    2 -> activity.sendEmailUpdate(activity.binding.emailInput.text.toString())
                }
            }
        }
    }
}
