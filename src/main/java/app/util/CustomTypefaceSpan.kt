/*
 * A span that draws and measures text in a given Typeface, faking bold or italic that the paint's
 * previous typeface had.
 */
package app.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(@JvmField val typeface: Typeface) : TypefaceSpan("") {
    companion object {
        @JvmStatic
        fun applyTypeface(paint: Paint, typeface: Typeface) {
            // fake the styles the old typeface had but the new one lacks
            val oldStyle: Int = paint.typeface?.style ?: 0
            val origStyle: Int = typeface.getStyle()
            // These are the bits in the old style but not the new: old BOLD_ITALIC (3) and new
            // ITALIC (2) give 3 and not 2 = 1, so only bold is faked.
            val need: Int = oldStyle and origStyle.inv()
            if (need and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (need and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
