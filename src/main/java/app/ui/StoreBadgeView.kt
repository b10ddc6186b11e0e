/*
 * A badge row built from a StoreBadge. It inflates store_badge_layout into itself, then sets the
 * icon and label, plus a title whose format string receives the badge value.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.store.StoreBadge
import com.app.tgtg.R
import java.text.NumberFormat
import java.util.LinkedHashMap

class StoreBadgeView(context: Context, storeBadge: StoreBadge) :
    LinearLayout(context) {
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        View.inflate(context, R.layout.store_badge_layout, this)
        findCachedView<ImageView>(R.id.imBadgeIcon).setImageResource(storeBadge.iconRes())
        findCachedView<TextView>(R.id.tvBadgeLabel).text = storeBadge.label(context)
        // The value is formatted for the locale and followed by "+"; for example, 1000 becomes
        // "1,000+" in an English locale.
        findCachedView<TextView>(R.id.tvCategoryTitle).text = String.format(
            getResources().getString(storeBadge.title),
            NumberFormat.getInstance().format(storeBadge.value) + "+"
        )
    }

    private fun <T : View?> findCachedView(i: Int): T {
        // Only views that are found get cached, so a missing id is searched on every call and
        // returns null through the unchecked cast.
        var cached = viewCache[i]
        if (cached == null) {
            cached = findViewById<View>(i)
            if (cached != null) {
                viewCache.put(i, cached)
            }
        }
        return cached as T
    }
}
