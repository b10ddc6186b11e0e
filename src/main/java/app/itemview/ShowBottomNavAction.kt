/*
 * Shows the bottom navigation. The shadow shows here only when purchase isn't soon; otherwise
 * BottomNavAnimatorListener shows it.
 */
package app.itemview

import android.view.View
import android.view.animation.Animation
import app.databinding.ItemDetailBinding
import com.app.tgtg.activities.itemview.ItemViewActivity

class ShowBottomNavAction(
    private val activity: ItemViewActivity,
    private val binding: ItemDetailBinding
) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        if (!activity.viewModel.isPurchaseSoon) binding.bottomNavShadow.visibility = View.VISIBLE
        binding.bottomNavLayout.visibility = View.VISIBLE
    }
}
