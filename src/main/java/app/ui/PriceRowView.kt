/*
 * Shows one label and amount row; both text views share one text appearance. The medium black
 * style applies only when isBold is set and flag value 8 is clear; otherwise the small gray style
 * applies. For example, isBold true with flags 8 gives the small style, and with flags 4 it gives
 * the medium one.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.text.TextStyler
import com.app.tgtg.R

@SuppressLint("ViewConstructor")
class PriceRowView(
    context: Context,
    label: String,
    amount: String,
    isBold: Boolean,
    flags: Int
) : LinearLayout(context, null, 0) {

    val viewCache = mutableMapOf<Int, View?>()

    init {
        // Bit 8 of flags forces the regular style
        val bold = isBold && (flags and 8) == 0
        inflate(context, R.layout.checkout_price_part_view, this)
        val styleId = if (bold) R.style.body_medium_black else R.style.body_small_medium_gray

        findCachedView<TextView>(R.id.tvLabel)!!.let {
            TextStyler.applyTextAppearance(it, styleId)
            it.text = label
        }
        findCachedView<TextView>(R.id.tvAmount)!!.let {
            TextStyler.applyTextAppearance(it, styleId)
            it.text = amount
        }
    }

    /**
     * Caches each view found by ID. A lookup that returns null is not cached, so a missing ID is
     * searched again on every call.
     */
    fun <T: View?> findCachedView(id: Int): T? {
        return viewCache[id] as? T ?: findViewById<T>(id)?.also {
            viewCache[id] = it
        }
    }
}
