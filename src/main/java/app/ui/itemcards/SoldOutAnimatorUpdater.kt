package app.ui.itemcards

import android.animation.ValueAnimator
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import android.view.View

/**
 * Applies the animated value according to [kind]: the height of the sold-out module's
 * collapsible view, or the alpha of the target's view.
 */
class SoldOutAnimatorUpdater(val kind: Int, val target: Any): ValueAnimator.AnimatorUpdateListener {

    /**
     * Kind 0 needs Int values and a SoldOutStateModuleView target. Any other kind needs Float
     * values.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (kind){
            0 -> {
                val target = target as SoldOutStateModuleView
                target.binding.collapsibleView.layoutParams.height = animation.animatedValue as Int
                // Needed so the changed height takes effect.
                target.binding.collapsibleView.requestLayout()
            }
            else -> {
                val target = target as View
                target.alpha = animation.animatedValue as Float
            }
        }
    }
}
