/*
 * Switches the feedback sheet to its submitted state: the feedback and review containers are
 * hidden and the response container is shown.
 */
package app.ui

import android.view.View
import app.databinding.FeedbackBottomSheetBinding

class ShowSubmittedAction(private val binding: FeedbackBottomSheetBinding) : () -> Unit {
    override fun invoke() {
        binding.feedbackContainer.visibility = View.GONE
        binding.reviewContainer.visibility = View.GONE
        binding.responseContainer.visibility = View.VISIBLE
    }
}
