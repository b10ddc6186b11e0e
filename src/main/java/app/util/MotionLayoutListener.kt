/*
 * Forwards MotionLayout transition events to optional lambdas; only the completed and started
 * lambdas come from the constructor.
 */
package app.util

import androidx.constraintlayout.motion.widget.MotionLayout

class MotionLayoutListener(
    private val onTransitionCompleted: ((MotionLayout, Int) -> Unit)?,
    private val onTransitionStarted: ((MotionLayout, Int, Int) -> Unit)?
) : MotionLayout.TransitionListener {
    /**
     * These are fixed at null with no way to set them, so change and trigger events are dropped.
     */
    private val onTransitionChange: ((MotionLayout, Int, Int, Float) -> Unit)? = null
    private val onTransitionTrigger: ((MotionLayout, Int, Boolean, Float) -> Unit)? = null

    override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int, endId: Int, progress: Float
    ) {
        onTransitionChange?.invoke(motionLayout, startId, endId, progress)
    }

    /**
     * currentId is the id of the state the layout has reached.
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        onTransitionCompleted?.invoke(motionLayout, currentId)
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        onTransitionStarted?.invoke(motionLayout, startId, endId)
    }

    /**
     * triggerId, positive and progress are passed through unchanged from the layout.
     */
    override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int, positive: Boolean, progress: Float
    ) {
        onTransitionTrigger?.invoke(motionLayout, triggerId, positive, progress)
    }
}
