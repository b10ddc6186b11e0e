/*
 * Builds one row of the diet filter from a layout with an icon, a title and a radio button, and
 * redraws it as selected or not. The init block inflates the layout into this view, fills the icon
 * and title, then calls updateChecked, which callers reuse when the choice changes. The radio
 * button's checked state and tint, the title style and the icon tint all follow the same flag.
 * Child views are reached through findCachedView, which looks each id up once and keeps it in
 * viewCache.
 */
package app.filter.time

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R

class DietPreferenceItemView(
    context: Context,
    labelResId: Int,
    iconResId: Int,
    isSelected: Boolean,
) : LinearLayout(context, null, 0) {
    var viewCache = LinkedHashMap<Int, View>()

    init {
        View.inflate(context, R.layout.filter_selector_diet_preference_item, this)
        // An iconResId of -1 hides the icon with GONE so the title moves into its space.
        if (iconResId == -1) {
            (findCachedView(com.appboy.R.id.icon) as ImageView).visibility = View.GONE
        } else {
            (findCachedView(com.appboy.R.id.icon) as ImageView).setImageResource(iconResId)
        }

        (findCachedView(com.appboy.R.id.title) as TextView).text = resources.getText(labelResId)

        updateChecked(isSelected)
    }

    /**
     * The radio button and the icon take the same color, green when selected and gray otherwise,
     * and the title style switches with them, so a row never looks half-selected.
     */
    fun updateChecked(isSelected: Boolean) {
        (findCachedView(R.id.checked) as RadioButton).isChecked = isSelected
        TextViewCompat.setTextAppearance(
            findCachedView(com.appboy.R.id.title) as TextView,
            if (isSelected) R.style.body_bold_green else R.style.body_medium_gray
        )
        (findCachedView(R.id.checked) as RadioButton).buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.primary_30 else R.color.neutral_40
                )
            )
        ImageViewCompat.setImageTintList(
            findCachedView(com.appboy.R.id.icon) as ImageView,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.primary_30 else R.color.neutral_40
                )
            )
        )
    }

    // Looks a child view up once and keeps it for later calls.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // A miss is not cached, so an absent id is searched again on every call and returns
            // null, which fails the non-null casts in the callers.
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
