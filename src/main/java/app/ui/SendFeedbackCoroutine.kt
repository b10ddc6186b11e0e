/*
 * Runs the network work on the caller's dispatcher and moves to the main thread only for the
 * thanks step. The request is built at each send from the sheet's current rating, the feedback
 * context, the experiment and the text in reviewEdit. ShowThanksCoroutine records the sent context
 * and experiment for the user, then puts the sheet into its submitted state.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import app.actions.ActionRunnable
import app.data.local.UserDataManager
import app.databinding.FeedbackBottomSheetBinding
import app.util.HttpErrors
import app.prefs.AppSettings
import app.remote.api.ApiClient
import app.util.TokenUtil
import app.util.showErrorOnMainThread
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.request.UserFeedbackRequest
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the feedback, retrying once after a token refresh on HTTP 401, then shows the
 * submitted state; any failure is shown as an error.
 */
class SendFeedbackCoroutine(
    private val sheet: UserFeedbackBottomSheet,
    private val feedbackContext: FeedbackContext,
    private val experiment: String,
    private val binding: FeedbackBottomSheetBinding
) {
    suspend fun run() {
        try {
            TokenUtil.validateToken()
            try {
                send()
            } catch (exception: Exception) {
                // Only a 401 is retried, and only once, when refreshToken returns true; any other
                // error or a failed refresh is rethrown to the outer catch.
                if (HttpErrors.hasHttpCode(HttpURLConnection.HTTP_UNAUTHORIZED, exception)) {
                    if (TokenUtil.refreshToken()) {
                        send()
                    } else {
                        throw exception
                    }
                } else {
                    throw exception
                }
            }

            // Reached only after a successful send; the thanks step changes views, so it runs on
            // the main dispatcher.
            withContext(Dispatchers.Main) {
                ShowThanksCoroutine(feedbackContext, experiment, sheet).run()
            }
        } catch (throwable: Throwable) {
            // Catches Throwable, so failures from validateToken, either send or the thanks step
            // all end up here.
            showErrorOnMainThread(sheet.context, throwable)
        }
    }

    private suspend fun send() {
        // Creates the shared client with argument true when none exists, for example after
        // ServerSelectAction has cleared it.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true)
        }
        ApiClient.instance!!.api.sendUserFeedback(
            UserFeedbackRequest(
                UserDataManager.userId,
                sheet.rating.name,
                feedbackContext.name,
                experiment,
                binding.reviewEdit.text.toString()
            )
        )
    }

    class ShowThanksCoroutine(
        private val feedbackContext: FeedbackContext,
        private val experiment: String,
        private val sheet: UserFeedbackBottomSheet
    ) {
        fun run() {
            val userId = UserDataManager.getUser().userId
            val submittedKey = "${feedbackContext.name}_$experiment"
            val preferences = AppSettings.usersettings
            // Stored per user under "<userId>_sentFeedback"; a missing or null value is treated as
            // empty.
            val existing = preferences.getString("${userId}_sentFeedback", "") ?: ""
            // Appends the key with ';' unless it is already there: "A_x" plus key "B_y" gives
            // "A_x;B_y", an empty value gives just the key, and a repeat leaves the value
            // unchanged.
            val updated = if (existing.isNotEmpty() && !existing.contains(submittedKey)) {
                "$existing;$submittedKey"
            } else {
                if (existing.isEmpty()) submittedKey else existing
            }
            AppSettings.usersettings.edit().putString("${userId}_sentFeedback", updated).apply()

            val binding = sheet.binding
            val showSubmitted = ShowSubmittedAction(binding)
            // The dialog is hidden before the submitted containers are shown; the two posted
            // runnables then run after 100 ms and 3000 ms.
            sheet.hide()
            showSubmitted()
            Handler(Looper.getMainLooper()).postDelayed(
                ActionRunnable(16, sheet),
                100L
            )
            Handler(Looper.getMainLooper()).postDelayed(
                androidx.activity.g(13, sheet),
                3000L
            )
        }
    }
}
