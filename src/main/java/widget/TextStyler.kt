package widget

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style to a text view (all API levels). */
object TextStyler {
    @JvmStatic
    fun applyTextAppearance(textView: TextView, styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}
