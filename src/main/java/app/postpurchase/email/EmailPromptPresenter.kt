/*
 * Checks the email typed into the prompt and, if it is valid, submits it for the receipt before
 * moving to the next screen; skipping moves on without submitting anything. Both paths call
 * openNextScreen with args.state cast to Activity, args.handler cast to String, and a copy of
 * destinations. showPrompt fills in the prompt's texts and logs the screen event. The model
 * handles its own errors, so the next screen opens and the accepted event is logged even if
 * sending fails.
 */
package app.postpurchase.email

import android.app.Activity
import android.view.View
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.common.openNextScreen
import app.util.isInvalidEmail
import com.app.tgtg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmailPromptPresenter (
    private val view: EmailPromptView,
    private val model: EmailPromptModel,
    private val args: ScreenArgs,
    private val receiptId: String,
    private val destinations: ArrayList<String>,
    private val scope: CoroutineScope
) : EmailPromptPresenterContract {
    override fun onPositiveButtonClicked() {
        val email = view.getEnteredEmail()

        var isValid = true

        // An empty or invalid email shows the error text, while a valid one hides any error left
        // from an earlier attempt.
        if (email.isEmpty() || email.isInvalidEmail()) {
            view.binding.emailError.text = view.context.getString(R.string.postpurchase_email_promt_error_valid_email)
            view.binding.emailError.visibility = View.VISIBLE
            isValid = false
        } else {
            view.binding.emailError.visibility = View.GONE
        }

        if (isValid) {
            // Inside the coroutine the suspend call finishes before navigation starts, and
            // tracking runs last.
            scope.launch {
                model.updateUser(email, receiptId)
                // A new ArrayList is passed, so the callee gets its own list rather than the
                // presenter's destinations.
                openNextScreen(args.state as Activity, args.handler as String, ArrayList(destinations))
                EventTrackingManager.trackEventWithProperties(
                    AnalyticsAction.ACTION_EMAIL_POST_PURCHASE_ACCEPTED, null
                )
            }
        }
    }

    override fun onSkipClicked() {
        // Skipping navigates the same way but calls neither the model nor the tracker.
        openNextScreen(args.state as Activity, args.handler as String, ArrayList(destinations))
    }

    fun showPrompt() {
        view.setTitle(R.string.postpurchase_email_promt_title)
        view.setHint(R.string.postpurchase_email_promt_hint)
        view.setSkipBtnText(R.string.postpurchase_email_promt_skip_button)
        EventTrackingManager.trackEvent(AnalyticsAction.SCREEN_POST_PURCHASE_EMAIL)
    }
}
