/*
 * Acts only when the animation starts; cancel, end and repeat do nothing, so a view shown at the
 * start stays visible after the animation.
 */
package app.ui.itemcards

import android.animation.Animator
import android.view.View
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

/**
 * Shows the sold-out favourite view when the animation starts, unless [visibleOnStart] is set.
 */
class SoldOutFavAnimatorListener(
    val moduleView: SoldOutStateModuleView,
    val visibleOnStart: Boolean
) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            // With visibleOnStart set to true, the listener never changes the view's visibility.
            if (!visibleOnStart) {
                moduleView.binding.also {
                    it.clSoldOutFavView.visibility =  View.VISIBLE
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
