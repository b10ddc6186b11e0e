/*
 * Routes a star click to handleStarClick, with ResetRatingAction as the follow-up action.
 */
package app.ui

import android.view.View

class RatingStarClickAction(private val sheet: RatingBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        RatingBottomSheet.handleStarClick(it, sheet, ResetRatingAction(sheet))
    }
}
