/*
 * Forwards a star click to handleStarClick, passing a fresh ResetAction for this sheet.
 */
package app.ui

import android.view.View

class RatingClickAction(val owner: RatingBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        RatingBottomSheet.handleStarClick(
            it,
            owner,
            ResetAction(owner)
        )
    }
}
