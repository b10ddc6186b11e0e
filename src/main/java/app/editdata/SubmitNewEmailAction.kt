/*
 * When invoked, submits the email field's text through updateEmail with step 2, the same call
 * SubmitCurrentEmailAction makes.
 */
package app.editdata

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity

class SubmitNewEmailAction(
    private val activity: EditDataActivity,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.updateEmail(activity.binding.emailInput.text.toString(), 2)
    }
}
