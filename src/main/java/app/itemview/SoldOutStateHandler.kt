/*
 * Copies a favorite state onto the screen's favorite icon. When the sold-out view is visible, it
 * also sets that view's favorite button and posts SoldOutStateRunnable on the main looper, after 2
 * s when true or with no delay when false.
 */
package app.itemview

import android.os.Handler
import android.os.Looper
import app.databinding.ItemDetailBinding
import app.itemview.modules.SoldOutStateRunnable
import app.databinding.favoriteButton

class SoldOutStateHandler(
    private val binding: ItemDetailBinding
) : Function1<Boolean, Unit> {
    override fun invoke(isShowing: Boolean) {
        val isVisible = binding.soldOutView.visibility == 0

        if (isVisible) {
            val soldOutModule = binding.soldOutView
            soldOutModule.binding.favoriteButton.setFavorite(isShowing, true, true)

            Handler(Looper.getMainLooper()).postDelayed(
                SoldOutStateRunnable(soldOutModule, isShowing),
                if (isShowing) 2000L else 0L
            )
        }

        binding.favoriteIcon.setFavorite(isShowing, true, true)
    }
}
