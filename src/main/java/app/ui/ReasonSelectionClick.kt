/*
 * Click handler for single-choice reason tags: unchecks every tag in the list, checks the chosen
 * one, enables submit and stores its reason as the sheet's content or service reason according to
 * fromView; any other fromView value stores no reason.
 */
package app.ui

import android.view.View

class ReasonSelectionClick(
    private val arrayList: ArrayList<BadOrderRatingTag>,
    private val selectedView:BadOrderRatingTag,
    private val sheet: RatingBottomSheet,
    private val fromView: String
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        arrayList.forEach { it.setChecked(false) }
        selectedView.setChecked(true)

        sheet.binding.btnSubmit.isEnabled = true

        when (fromView) {
            "content" -> sheet.contentReason = selectedView.reason
            "service" -> sheet.serviceReason = selectedView.reason
            else -> {}
        }
    }
}
