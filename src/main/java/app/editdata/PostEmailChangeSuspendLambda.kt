package app.editdata

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel
import r6.EmailActionResult
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/** Posts the email change and publishes the result (the coroutine body of `postEmailChange`). */
internal class PostEmailChangeSuspendLambda(
    private val viewModel: EditDataViewModel,
    private val newEmail: String,
    private val requestType: Int
) {

    suspend fun invoke() {
        try {
            viewModel.userRepository.postEmailChange(newEmail)
            // Success is published only after postEmailChange returns without throwing.
            viewModel.mutableState.value = EmailActionResult(success = true, requestType = requestType)
        } catch (th: Throwable) {
            if (th is CancellationException) throw th
            when (th) {
                is HttpException -> {
                    // Every HTTP error code publishes a failure result. It carries requestType 0,
                    // not the caller's requestType.
                    viewModel.mutableState.value = EmailActionResult(success = false, requestType = 0)
                }
                else -> {
                    th.printStackTrace()
                    viewModel.mutableState.value = EmailActionResult(success = false, requestType = 0)
                }
            }
        }
    }
}
