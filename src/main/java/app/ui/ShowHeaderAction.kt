/*
 * Shows the review container of the feedback sheet, leaving other views unchanged.
 */
package app.ui

import android.view.View
import app.databinding.FeedbackBottomSheetBinding

class ShowHeaderAction(private val binding: FeedbackBottomSheetBinding) : () -> Unit {
    override fun invoke() {
        binding.reviewContainer.visibility = View.VISIBLE
    }
}
