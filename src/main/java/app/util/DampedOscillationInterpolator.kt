/*
 * Starts at 0 and oscillates around 1; exponential decay damps the cosine, leaving about 1 at
 * input 1.
 */
package app.util

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.pow

class DampedOscillationInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val e = Math.E
        val r = -1.0
        return (r * e.pow(-input / 0.15) * cos(19.0 * input) + 1.0).toFloat()
    }
}
