package app.ui

import android.content.Context
import android.widget.LinearLayout
import kotlin.math.min

/**
 * Linear layout whose maxWidth changes the measure specs only when it is set.
 */
class MaxWidthLinearLayout(context: Context) : LinearLayout(context) {
    var maxWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var limitedHeightSpec = heightMeasureSpec
        // With maxWidth at 0 or below both specs reach the parent measure unchanged.
        if (maxWidth > 0) {
            val widthSize = MeasureSpec.getSize(heightMeasureSpec)
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.AT_MOST -> {
                    limitedHeightSpec = MeasureSpec.makeMeasureSpec(
                        min(widthSize, maxWidth),
                        MeasureSpec.AT_MOST
                    )
                }

                MeasureSpec.UNSPECIFIED -> {
                    limitedHeightSpec = MeasureSpec.makeMeasureSpec(
                        maxWidth,
                        MeasureSpec.AT_MOST
                    )
                }

                MeasureSpec.EXACTLY -> {
                    limitedHeightSpec = MeasureSpec.makeMeasureSpec(min(widthSize, maxWidth), MeasureSpec.EXACTLY)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, limitedHeightSpec)
    }
}
