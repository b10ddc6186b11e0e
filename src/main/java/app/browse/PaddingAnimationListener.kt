package app.browse

import android.animation.ValueAnimator

// Animates the bottom padding of the fragment's root view, keeping the given top padding.
class PaddingAnimationListener(
    private val owner: BrowseFragment,
    private val paddingTop: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must yield Int values, as ValueAnimator.ofInt does, and binding must stay
     * non-null while it runs.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        owner.binding!!.root.setPadding(
            owner.binding!!.root.paddingLeft,
            paddingTop,
            owner.binding!!.root.paddingRight,
            animator.animatedValue as Int
        )
    }
}
