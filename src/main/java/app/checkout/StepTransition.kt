package app.checkout

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer

/**
 * Runs when the old checkout step has faded out: hides it, fades the new step in and makes it the
 * current step.
 */
class StepTransition(
    private val from: View,
    private val to: View,
    private val fragment: CheckoutFragment2,
    private val step: Int
) : Consumer<Animator> {

    override fun accept(animator: Animator) {
        from.visibility = View.GONE
        from.alpha = 1f
        to.alpha = 0f
        to.visibility = View.VISIBLE
        to.animate().setDuration(200L).alpha(1f).setListener(null).start()
        fragment.curStep = step
    }
}
