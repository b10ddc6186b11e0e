/*
 * Runs the second stage of the item screen's reveal. When the animator it listens to starts, a
 * FomoCountDownTimer starts for the time left until purchase end. When that animator ends, the
 * bottom shadow shows and the price fades back in.
 */
package app.itemview

import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util.dpToPx
import app.util.toTimeMillis
import com.app.tgtg.activities.itemview.ItemViewActivity

class BottomNavAnimatorListener(private val activity: ItemViewActivity) :
    Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.bottomNavShadow.visibility = View.VISIBLE
        // Shifting by +26dp returns the price to zero offset, undoing the -26dp that
        // ShowFomoLayoutAction sets just before this animator starts.
        activity.binding.priceText.animate().alpha(1f)
            .translationXBy(dpToPx(26).toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(500L)
            .start()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        // Requires the item to be loaded; a null value throws here.
        activity.viewModel.item.value!!.apply {
            val endTime = purchaseEnd.toTimeMillis()
            FomoCountDownTimer(endTime - System.currentTimeMillis(), activity).start()
        }
    }
}
