/*
 * Updates a view property on each ValueAnimator frame and picks the target's type from an integer
 * kind set at construction. Each update casts the stored target, so the kind and the target must
 * match. The animator must produce Int values for kinds 0 and 1 and for any other kind, and Float
 * values for kind 2.
 */
package app.ui.itemcards

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover3.DiscoverFragment
import app.ui.RatingBottomSheet

/**
 * Applies the animated value according to [kind]: a text view's height, the top padding
 * of the fragment's list, a view's scale or the bottom sheet's height.
 */
class ModuleAnimatorUpdater(val kind: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val target = target as TextView
                target.height = animation.animatedValue as Int
                Log.d("DescriptionModuleView", "Height: ${animation.animatedValue as Int}")

            }

            1 -> {
                val target = target as DiscoverFragment
                (target.binding!!.recyclerView as RecyclerView).apply {
                    setPadding(
                        paddingLeft,
                        animation.animatedValue as Int,
                        paddingRight,
                        target.paddingBottom
                    )
                    // Keeps the list at its first row while the top padding changes, so the first
                    // card stays in view as the padding animates.
                    scrollToPosition(0)
                }
            }

            2 -> {
                val target = target as View
                target.scaleX = animation.animatedValue as Float
                target.scaleY = animation.animatedValue as Float
            }

            else -> {
                // Resizes the sheet's root view and its peek height by the same value, so the
                // collapsed sheet follows the animated height. requestLayout is needed before the
                // new layout height takes effect.
                val target = target as RatingBottomSheet
                target.binding.root.layoutParams.height = animation.animatedValue as Int
                target.binding.root.requestLayout()
                target.behavior.setPeekHeight(animation.animatedValue as Int)
            }
        }
    }
}
