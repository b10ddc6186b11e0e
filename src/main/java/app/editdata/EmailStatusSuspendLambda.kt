package app.editdata

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import r6.EmailActionResult
import r6.EmailStatusEvent
import kotlin.coroutines.cancellation.CancellationException

/** Loads the email status and publishes it (the coroutine body of `getEmailStatus`). */
internal class EmailStatusSuspendLambda(
    private val viewModel: EditDataViewModel,
    private val statusId: Int
) {

    suspend fun invoke() {
        try {
            // A null status publishes nothing, so the current event value stays in place.
            viewModel.userRepository.getEmailStatus()?.let { status: EmailStatusResponse ->
                viewModel.mutableEvents.value = EmailStatusEvent(status, statusId)
            }
        } catch (th: Throwable) {
            if (th is CancellationException) throw th
            // Any failure is logged and publishes a failure result, which ends the loading state.
            th.printStackTrace()
            viewModel.mutableState.value = EmailActionResult(success = false, requestType = 0)
        }
    }
}
