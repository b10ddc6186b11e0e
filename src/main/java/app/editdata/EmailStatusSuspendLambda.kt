package app.editdata

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import r6.EmailStatusEvent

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
            // Any failure is only logged, and observers receive no event.
            th.printStackTrace()
        }
    }
}
