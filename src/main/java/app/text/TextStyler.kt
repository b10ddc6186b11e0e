package app.text

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style to the price row's labels. */
object TextStyler {
    @JvmStatic
    fun applyTextAppearance(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
