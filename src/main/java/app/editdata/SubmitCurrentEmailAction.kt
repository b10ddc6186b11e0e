/*
 * When invoked, submits the current text of the email field through updateEmail with step 2.
 */
package app.editdata

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity

class SubmitCurrentEmailAction(
    private val activity: EditDataActivity,
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.updateEmail(activity.binding.emailInput.text.toString(), 2)
    }
}
