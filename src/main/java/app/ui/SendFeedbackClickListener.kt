package app.ui

import android.view.View
import app.databinding.FeedbackBottomSheetBinding
import com.app.tgtg.model.remote.feedback.FeedbackContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The feedback sheet's send button: sends the feedback off the main thread; SendFeedbackCoroutine
 * shows the thanks (or the error) on the main thread.
 */
class SendFeedbackClickListener(
    private val sheet: UserFeedbackBottomSheet,
    private val feedbackContext: FeedbackContext,
    private val experiment: String,
    private val binding: FeedbackBottomSheetBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            SendFeedbackCoroutine(sheet, feedbackContext, experiment, binding).run()
        }
    }
}
