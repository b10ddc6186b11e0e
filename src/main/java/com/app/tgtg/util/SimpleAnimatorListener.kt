package com.app.tgtg.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Animator listener that runs the given lambdas when the animation ends or is cancelled. */
class SimpleAnimatorListener : AnimatorListenerAdapter() {
    var onEnd: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke()
    }
}
