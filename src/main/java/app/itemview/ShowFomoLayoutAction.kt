/*
 * When purchase is soon, it hides the price 26dp left of its place, shows fomoLayout and slides
 * that layout up 26dp. BottomNavAnimatorListener then starts the timer and brings the price back.
 */
package app.itemview

import android.view.View
import android.view.animation.Animation
import app.databinding.ItemDetailBinding
import app.util.dpToPx
import com.app.tgtg.activities.itemview.ItemViewActivity

class ShowFomoLayoutAction(
    private val activity: ItemViewActivity,
    private val binding: ItemDetailBinding
) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        with(activity.viewModel) {
            // When purchase isn't soon, nothing changes here.
            if (isPurchaseSoon) {
                binding.apply {
                    priceText.alpha = 0f
                    priceText.translationX = -dpToPx(26).toFloat()
                    fomoLayout.visibility = View.VISIBLE
                }
                activity.binding.fomoLayout.animate().translationYBy(-dpToPx(26).toFloat())
                    .setListener(BottomNavAnimatorListener(activity))
                    .setDuration(300L)
                    .start()
            }
        }
    }
}
