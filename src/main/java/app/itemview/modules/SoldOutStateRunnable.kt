package app.itemview.modules

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.databinding.collapsibleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

/**
 * Runs after a favourite change on a sold-out item: a new favourite folds the module's "add to
 * favourites" prompt away (its height animates to 0, then it is hidden); a removed favourite
 * shows the prompt again at its own height.
 */
class SoldOutStateRunnable(
    private val module: SoldOutStateModuleView,
    private val isFavorite: Boolean
) : Runnable {
    override fun run() {
        val prompt = module.binding.collapsibleView
        if (isFavorite) {
            if (prompt.visibility != View.VISIBLE) return
            val animator = ValueAnimator.ofInt(prompt.height, 0)
            animator.addUpdateListener {
                prompt.layoutParams.height = it.animatedValue as Int
                prompt.requestLayout()
            }
            animator.duration = 300L
            animator.start()
            prompt.postDelayed({ prompt.visibility = View.GONE }, 300L)
        } else {
            prompt.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            prompt.visibility = View.VISIBLE
            prompt.requestLayout()
        }
    }
}
