/*
 * Builds a food-category card by inflating a layout into itself, resolving the layout's children
 * into a binding, and then styling the icon, border tint and label from the constructor arguments.
 * The init block must finish building the binding before it calls applySelection, because
 * applySelection reads views only through the binding. Callers can call applySelection again later
 * to restyle the same card when its selection changes.
 */
package app.recommendation.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.R.id as ViewIds
import com.appboy.R.id as AppboyIds
import databinding.RecommendationSelectorCategoryItemBinding
import app.model.FoodCategory

/**
 * Selectable food-category card for the recommendation selector.
 *
 * An [iconRes] of -1 hides the icon.
 */
@SuppressLint("ViewConstructor")
class RecommendationCategoryView(
    context: Context,
    val category: FoodCategory,
    @ColorRes borderColorRes: Int,
    @DrawableRes iconRes: Int,
    isSelected: Boolean,
) : LinearLayout(context) {

    /**
     * Assigned once in init before any read; applySelection reaches every view it styles through
     * this binding.
     */
    var binding: RecommendationSelectorCategoryItemBinding

    init {
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // this view's child and can be cast below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.recommendation_selector_category_item, this, false)
        addView(view)

        // Fails like a view binding does when the inflated layout lacks a required child.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws at construction if the layout lacks the id, so a mismatched layout
        // fails here rather than on a later click.
        val checked = ViewBindings.findChildViewById<ImageView>(view, ViewIds.checked)
            ?: throw missingView(ViewIds.checked)
        val checkedBackground = ViewBindings.findChildViewById<View>(view, ViewIds.checkedBg)
            ?: throw missingView(ViewIds.checkedBg)
        // The layout's root must itself be a CardView, or this cast throws ClassCastException.
        val card = view as CardView
        val icon = ViewBindings.findChildViewById<ImageView>(view, AppboyIds.icon)
            ?: throw missingView(AppboyIds.icon)
        val title = ViewBindings.findChildViewById<TextView>(view, AppboyIds.title)
            ?: throw missingView(AppboyIds.title)
        binding = RecommendationSelectorCategoryItemBinding(checked, checkedBackground, card, icon, title)

        if (iconRes == -1) {
            icon.isGone = true
        } else {
            icon.setImageResource(iconRes)
        }
        // The border colour is applied as a background tint on the card and resolved once here, so
        // it does not change with selection.
        ViewCompat.setBackgroundTintList(
            card,
            ColorStateList.valueOf(ContextCompat.getColor(context, borderColorRes))
        )
        title.text = resources.getText(category.labelResId)
        // The starting state goes through the same method that later toggles use, so a new card
        // and a toggled card look the same.
        applySelection(isSelected)
    }

    /** Updates the check mark, the two indicator views and the text colour to match the selection state. */
    fun applySelection(isSelected: Boolean) {
        // Selected shows the rounded check mark, unselected the unchecked drawable; the two cases
        // below flip in step with this one.
        binding.checkedBg.setImageResource(
            if (isSelected) R.drawable.ic_check_mark_rounded
            else R.drawable.ic_checkmark_unchecked_rounded
        )
        // isInvisible keeps the hidden view's space, so switching between divider and arrow never
        // shifts the layout.
        binding.divider.isInvisible = isSelected
        binding.ivArrow.isInvisible = !isSelected
        binding.labelText.setTextColor(
            ContextCompat.getColor(context, if (isSelected) R.color.primary_30 else R.color.neutral_60)
        )
    }
}
