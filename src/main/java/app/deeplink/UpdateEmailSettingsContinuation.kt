package app.deeplink

import app.remote.api.ApiClient
import com.app.tgtg.model.remote.UserData
import app.util.isHttpError
import app.util.TokenUtil

/**
 * The token is checked before the first request is made.
 */
suspend fun updateEmailSettings(userDataRequestParams: UserData?) {
    TokenUtil.validateToken()
    try {
        updateUserData(userDataRequestParams)
    } catch (e: Exception) {
        // On 401 refresh the token once and retry
        if (isHttpError(401, e) && TokenUtil.refreshToken()) {
            // A failure of this retry is not caught and reaches the caller.
            updateUserData(userDataRequestParams)
        } else {
            throw e
        }
    }
}

private suspend fun updateUserData(requestParams: UserData?) {
    // The client is created on first use and reused by later calls.
    if (ApiClient.instance == null) {
        ApiClient.instance = ApiClient(true)
    }
    ApiClient.instance!!.api.updateUserData(requestParams!!)
}

/**
 * The coroutine body that saves the user's e-mail settings ([updateEmailSettings]) for a launch
 * from a screen; [continuation] is not used (the launch supplies its own).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UpdateEmailSettingsContinuation(
    userData: UserData?,
    continuation: kotlin.coroutines.Continuation<*>?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { updateEmailSettings(userData) }
