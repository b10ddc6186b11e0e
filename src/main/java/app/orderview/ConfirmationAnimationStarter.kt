/*
 * Plays the collection-confirmed Lottie animation in two phases: the first 60% plays once, then
 * the last 40% loops.
 */
package app.orderview

import android.animation.Animator
import android.widget.LinearLayout
import app.common.EventCallback
import app.util.AnimatorCallbacks
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/**
 * This is a Runnable so it can be posted with a delay. The layout must contain a
 * LottieAnimationView with the id animationView.
 */
class ConfirmationAnimationStarter(private val layout: LinearLayout) : Runnable {
    override fun run() {
        val collectConfirmedAnimView = layout.findViewById<LottieAnimationView>(R.id.animationView)
        collectConfirmedAnimView.setAnimation("order_collection_confirmed.json")
        collectConfirmedAnimView.setMinAndMaxProgress(0.0f, 0.6f)
        collectConfirmedAnimView.addAnimatorListener(AnimatorCallbacks().also {
            // This runs when phase one stops at progress 0.6, so the loop starts exactly where the
            // intro finished.
            it.onEnd = EventCallback<Animator> { _ ->
                val animView = collectConfirmedAnimView.findViewById<LottieAnimationView>(R.id.animationView)
                animView.setMinAndMaxProgress(0.6f, 1f)
                // -1 repeats indefinitely
                animView.repeatCount = -1
                // Resuming continues from the current progress rather than starting over.
                animView.resumeAnimation()
            }
        })
        collectConfirmedAnimView.playAnimation()
    }
}
