/*
 * Sends the entered email through the view model; a non-null result ends loading, moves to the
 * phone screen and keeps the returned email.
 */
package app.alrivel

import app.livedata.event.Event
import com.app.tgtg.R
import com.app.tgtg.activities.alrivel.AlriVelViewModel
import com.app.tgtg.model.remote.UserData

internal suspend fun emailOnNext(
    viewModel: AlriVelViewModel,
    addEmailData: UserData
) {
    val result = viewModel.submitEmail(addEmailData)

    if (result != null) {
        viewModel.loadingState.value = Event(false)
        viewModel.navigationEvents.value = Event(R.id.action_alriVelEmailFragment_to_alriVelPhoneFragment)
        // A null email in the result is stored as an empty string.
        viewModel.emailValue.value = result.email ?: ""
    }
}
