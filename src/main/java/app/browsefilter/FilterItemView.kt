/*
 * Filter chip inflated from browse_filter_item whose look is fixed once in init by its type code;
 * afterwards only setLabel changes what it shows. Every child lookup goes through findCachedView,
 * which memoizes findViewById results by id in viewCache, so repeated casts and updates don't
 * search the view hierarchy again.
 */
package app.browsefilter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.app.tgtg.R

class FilterItemView(type: Int, context: Context) : LinearLayout(context, null, 0) {

    val type = type

    private val viewCache = java.util.LinkedHashMap<Int, View>()

    init {
        inflate(context, R.layout.browse_filter_item, this)
        when (type) {
            // Type 2 hides both icons and clears the background tint, leaving a plain text chip.
            2 -> {
                (findCachedView(R.id.startIcon) as ImageView).setVisibility(8)
                (findCachedView(R.id.endIcon) as ImageView).setVisibility(8)
                (findCachedView(R.id.label) as TextView).setTextColor(ContextCompat.getColor(context, R.color.primary_30))
                ViewCompat.setBackgroundTintList(findCachedView(R.id.filterItem) as ConstraintLayout, null)

            }

            // Type 3 shows only the end icon and tints the background with green_10.
            3 -> {
                (findCachedView(R.id.endIcon) as ImageView).setVisibility(0)
                (findCachedView(R.id.startIcon) as ImageView).setVisibility(8)
                (findCachedView(R.id.label) as TextView).setTextColor(ContextCompat.getColor(context, R.color.primary_30))
                ViewCompat.setBackgroundTintList(findCachedView(R.id.filterItem) as ConstraintLayout, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_10)))
            }

            // Every other type shows the start icon
            else -> {
                (findCachedView(R.id.startIcon) as ImageView).setVisibility(0)
                (findCachedView(R.id.endIcon) as ImageView).setVisibility(8)
                (findCachedView(R.id.startIcon) as ImageView).setImageResource(R.drawable.update_icon_small)
                (findCachedView(R.id.label) as TextView).setTextColor(ContextCompat.getColor(context, R.color.primary_30))
                ViewCompat.setBackgroundTintList(findCachedView(R.id.filterItem) as ConstraintLayout, null)

            }
        }
    }

    fun setLabel(text: String) {
        (findCachedView(R.id.label) as TextView).setText(text)
    }

    /**
     * Each id is looked up with findViewById on its first request, and the same view is returned
     * for every later request.
     */
    fun findCachedView(id: Int) = viewCache.getOrPut(id) { findViewById(id) }
}
