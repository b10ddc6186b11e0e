/*
 * Restores the rating sheet's starting look: the service-rating title, and every star shown
 * deselected.
 */
package app.ui

import com.app.tgtg.R

class ResetStarsAction(val owner: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        this.owner.binding.title.text =
            this.owner.context.getString(
                R.string.order_rating_bottomsheet_title_service_rating
            )
        val iterator = this.owner.stars.iterator()
        while (iterator.hasNext()) {
            iterator.next()
                .setImageResource(R.drawable.star_deselected)
        }
    }
}
