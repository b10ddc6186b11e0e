/*
 * Builds a diet-preference tile from a label resource and an icon resource. It inflates its
 * layout, binds the root and two children, sizes itself for an even share of a row, and sets the
 * icon and text. applySelection, called at the end of init and again whenever the choice changes,
 * recolours the label, the icon tint and the background together from the selection flag.
 */
package app.recommendation.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.appboy.R.id as AppboyIds
import databinding.RecommendationSelectorDietPreferenceItemBinding

/**
 * Selectable diet-preference option.
 *
 * An [iconRes] of -1 hides the icon.
 */
@SuppressLint("ViewConstructor")
class RecommendationDietPreferenceView(
    context: Context,
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int,
    isSelected: Boolean,
) : LinearLayout(context) {

    /**
     * Assigned in init; applySelection touches views only through this binding.
     */
    var binding: RecommendationSelectorDietPreferenceItemBinding

    init {
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // this view's child.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.recommendation_selector_diet_preference_item, this, false)
        addView(view)

        // Fails like a view binding does when the inflated layout lacks a required child.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val rootLayout = view as LinearLayout
        // A missing icon or title id throws at construction.
        val iconImage = ViewBindings.findChildViewById<ImageView>(view, AppboyIds.icon)
            ?: throw missingView(AppboyIds.icon)
        val labelText = ViewBindings.findChildViewById<TextView>(view, AppboyIds.title)
            ?: throw missingView(AppboyIds.title)
        binding = RecommendationSelectorDietPreferenceItemBinding(rootLayout, iconImage, labelText)

        // With a width of 0 and a weight of 1, sibling tiles in a LinearLayout parent share the
        // free width evenly.
        layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

        if (iconRes == -1) {
            // Hiding the icon makes it GONE, so the label takes over its space.
            binding.iconImage.isVisible = false
        } else {
            binding.iconImage.setImageResource(iconRes)
        }
        binding.labelText.text = resources.getText(labelRes)
        applySelection(isSelected)
    }

    /** Recolours the label, icon and background to match the selection state. */
    fun applySelection(isSelected: Boolean) {
        // Text and icon share one colour, the inverse of the background: selected is neutral_10 on
        // primary_30, and unselected is primary_30 on neutral_20.
        val primaryTextColor =
            ContextCompat.getColor(context, if (isSelected) R.color.neutral_10 else R.color.primary_30)
        val containerBackgroundColor =
            ContextCompat.getColor(context, if (isSelected) R.color.primary_30 else R.color.neutral_20)
        val iconTintColor =
            ContextCompat.getColor(context, if (isSelected) R.color.neutral_10 else R.color.primary_30)

        binding.labelText.setTextColor(primaryTextColor)
        // Tinting the image lets any icon resource follow the state colours without separate
        // drawables.
        ImageViewCompat.setImageTintList(binding.iconImage, ColorStateList.valueOf(iconTintColor))
        ViewCompat.setBackgroundTintList(binding.rootLayout, ColorStateList.valueOf(containerBackgroundColor))
    }
}
