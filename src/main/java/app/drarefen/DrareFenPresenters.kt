package app.drarefen

import android.app.Activity
import com.app.tgtg.R
import app.common.openNextScreen
import app.data.local.UserDataManager
import app.remote.api.ApiClient
import app.util.TokenUtil
import app.util.isHttpError
import app.util.showErrorOnMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves on from the phone prompt to the next post-purchase screen (or closes the queue). */
class PhoneNavigator(val activity: Activity) {
    fun next(receiptId: String?, destinations: ArrayList<String>?) =
        openNextScreen(activity, receiptId, destinations ?: ArrayList())
}

/**
 * The phone prompt's presenter; the receipt id it belongs to comes with the screen's intent ([args]
 * holds the same pair of screen and receipt id). A number is saved on the user's account; an empty one shows the error text and keeps the
 * prompt open (the error shows on the number field).
 */
class DrareFenPresenter2(
    private val view: DrareFenView,
    private val navigator: PhoneNavigator,
    private val args: Any,
    private val destinations: ArrayList<String>?,
    private val scope: CoroutineScope
) : DrareFenPresenter {

    private val receiptId: String? get() = navigator.activity.intent.getStringExtra("RECEIPT_ID")

    fun resume() {
        view.binding.emailField.error = null
    }

    override fun submit() = navigator.next(receiptId, destinations)

    override fun onButtonClicked() {
        val number = view.phoneNumber.trim()
        val prefix = view.phonePrefix.trim()
        if (number.isEmpty()) {
            view.binding.emailField.error = view.context.getString(R.string.postpurchase_phone_prompt_error_empty)
            return
        }
        view.binding.emailField.error = null
        scope.launch {
            val user = UserDataManager.user
            if (user != null) {
                try {
                    TokenUtil.validateToken()
                    val updated = user.copy(mobile = number, dialCode = prefix.ifEmpty { user.dialCode })
                    val saved = try {
                        ApiClient.instance().api.updateUserData(updated)
                    } catch (e: Exception) {
                        // An unauthorized request is retried once after a successful token refresh.
                        if (isHttpError(401, e) && TokenUtil.refreshToken()) ApiClient.instance().api.updateUserData(updated) else throw e
                    }
                    UserDataManager.user = saved
                } catch (e: Throwable) {
                    showErrorOnMainThread(navigator.activity, e)
                    return@launch
                }
            }
            navigator.next(receiptId, destinations)
        }
    }
}

private fun ApiClient.Companion.instance(): ApiClient =
    instance ?: ApiClient(true).also { instance = it }
