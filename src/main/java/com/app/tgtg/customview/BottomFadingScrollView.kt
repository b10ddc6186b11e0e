/*
 * A ScrollView that reports a top fading-edge strength of zero, so any fade appears only at the
 * bottom.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class BottomFadingScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {
    public override fun getTopFadingEdgeStrength(): Float {
        return 0.0f
    }
}
