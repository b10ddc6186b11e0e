package app.editdata

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel
import r6.EmailActionResult
import retrofit2.HttpException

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
            when (th) {
                is HttpException -> {
                    // Only a 400 publishes a failure result; other HTTP codes leave the state
                    // unchanged.
                    if ((th as HttpException).code() == 400) {
                        // The failure result carries requestType 0, not the caller's requestType.
                        viewModel.mutableState.value = EmailActionResult(success = false, requestType = 0)
                    }
                }
                else -> th.printStackTrace()
            }
        }
    }
}
