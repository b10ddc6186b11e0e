/*
 * Puts the rating sheet back at its star step: each star gets a RatingStarClickAction, the title
 * is set to the content rating text, the stars and their container are shown, the positive button,
 * comment and reasons containers are hidden, and the root fades to full opacity over 250 ms.
 */
package app.ui

import android.view.View
import app.util.HttpErrors
import com.app.tgtg.R

internal class ShowRatingStarsAction(private val sheet: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        for (star in sheet.stars) {
            HttpErrors.setOnClick(star, RatingStarClickAction(sheet))
        }
        sheet.binding.title.setText(sheet.context.getString(R.string.order_rating_bottomsheet_title_content_rating))
        for (star in sheet.stars) {
            star.setVisibility(View.VISIBLE)
        }
        sheet.binding.btnPositive.setVisibility(View.GONE)
        sheet.binding.commentContainer.setVisibility(View.GONE)
        sheet.binding.reasonsContainer.setVisibility(View.GONE)
        sheet.binding.starsContainer.setVisibility(View.VISIBLE)
        sheet.binding.root.animate().alpha(1f).setDuration(250L)
    }
}
