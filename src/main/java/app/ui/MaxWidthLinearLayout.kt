/*
 * Caps the layout's measured height at maxHeight by rewriting the height MeasureSpec before
 * LinearLayout measures.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import kotlin.math.min

/**
 * Linear layout whose height is capped at maxHeight, once that is set.
 */
class MaxWidthLinearLayout(context: Context) : LinearLayout(context) {
    /**
     * This is in pixels, because it is compared with MeasureSpec sizes.
     */
    var maxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var limitedHeightSpec = heightMeasureSpec
        // With maxHeight at 0 or below both specs reach the parent measure unchanged.
        if (maxHeight > 0) {
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                // For example, an AT_MOST limit of 800 with maxHeight 500 becomes AT_MOST 500.
                MeasureSpec.AT_MOST -> {
                    limitedHeightSpec = MeasureSpec.makeMeasureSpec(
                        min(heightSize, maxHeight),
                        MeasureSpec.AT_MOST
                    )
                }

                // An unbounded parent still gets a bound: AT_MOST maxHeight lets the content be
                // shorter than the cap.
                MeasureSpec.UNSPECIFIED -> {
                    limitedHeightSpec = MeasureSpec.makeMeasureSpec(
                        maxHeight,
                        MeasureSpec.AT_MOST
                    )
                }

                // The exact mode is kept, but the size shrinks. An EXACTLY 800 spec becomes
                // EXACTLY 500, while EXACTLY 300 stays 300.
                MeasureSpec.EXACTLY -> {
                    limitedHeightSpec = MeasureSpec.makeMeasureSpec(min(heightSize, maxHeight), MeasureSpec.EXACTLY)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, limitedHeightSpec)
    }
}
