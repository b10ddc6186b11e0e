/*
 * Click handler that stores the sheet's positive feedback on the order rating when there is any,
 * then advances the sheet's flow.
 */
package app.ui

import android.view.View

class ReasonsClickHandler(private val sheet: RatingBottomSheet) : (View) -> Unit {

    override fun invoke(it: View) {
        // Empty feedback skips setPositiveReasons, but the flow still advances.
        if (sheet.getPositiveFeedback().isNotEmpty()) {
            sheet.orderRating.setPositiveReasons(sheet.getPositiveFeedback())
        }
        sheet.advanceFlow()
    }
}
