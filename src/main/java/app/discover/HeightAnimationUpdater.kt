/*
 * Casts each frame's animated value to Int, makes it the container height and requests layout so
 * the change shows.
 */
package app.discover

import android.animation.ValueAnimator

class HeightAnimationUpdater (val owner: RatingAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = owner.binding.container.layoutParams
        layoutParams.height = animation.animatedValue as Int
        owner.binding.container.requestLayout()
    }

}
