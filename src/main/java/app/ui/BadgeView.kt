/*
 * Builds a badge row: each constructor records the icon, title, optional description and position,
 * then inflates the badge layout into this view. inflateBadge looks up four required child views
 * in a fixed order and wraps three of them in a BadgeBinding, which it fills from the fields. If
 * any lookup fails, it throws a NullPointerException naming the first missing ID. Because
 * inflateBadge reads the fields, each constructor must assign them before calling it.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.bindings.ViewLookup
import app.databinding.BadgeBinding
import app.res.ColorResolver
import com.app.tgtg.R

class BadgeView : LinearLayout {
    var description: String? = null
    var icon: Int? = null
    var title: String? = null
    lateinit var binding: BadgeBinding
    var badgeIndex: Int? = null

    constructor(context: Context, @DrawableRes icon: Int, title: String, badgeIndex: Int?) : super(context) {
        this.icon = icon
        this.title = title
        this.badgeIndex = badgeIndex
        inflateBadge()
    }

    /**
     * In this variant the icon is always the same fixed drawable, so both the icon view and the
     * description view end up visible.
     */
    constructor(context: Context, title: String, description: String, badgeIndex: Int?) : super(context) {
        this.title = title
        this.icon = R.drawable.ic_icons_ratings_not_enough
        this.description = description
        this.badgeIndex = badgeIndex
        inflateBadge()
    }

    private fun inflateBadge() {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_badge_layout, this, false)
        // The view is inflated with attachToRoot false and then added explicitly, which keeps a
        // reference to the inflated root for the lookups below.
        this.addView(view)

        // Id of the first required view that is missing from the layout
        var missingId = R.id.ivBadgeIcon
        // Each successful lookup advances missingId before the next one, so the error names the
        // first absent view. For example, with the icon and its container present but no
        // description view, the message names tvCategoryDescription. llBadgeIcon is only checked
        // for presence and is not kept.
        val badgeIcon = ViewLookup.findChildViewById(view, R.id.ivBadgeIcon) as ImageView?
        if (badgeIcon != null) {
            missingId = R.id.llBadgeIcon
            if ((ViewLookup.findChildViewById(view, R.id.llBadgeIcon) as LinearLayout?) != null) {
                missingId = R.id.tvCategoryDescription
                val categoryDescription =
                    ViewLookup.findChildViewById(view, R.id.tvCategoryDescription) as TextView?
                if (categoryDescription != null) {
                    missingId = R.id.tvCategoryTitle
                    val categoryTitle =
                        ViewLookup.findChildViewById(view, R.id.tvCategoryTitle) as TextView?
                    if (categoryTitle != null) {
                        binding = BadgeBinding(badgeIcon, categoryDescription, categoryTitle)
                        // The icon and description views are shown only when their field is
                        // non-null; otherwise they keep the visibility the layout gives them.
                        icon?.let {
                            binding.ivBadgeIcon.setImageResource(it)
                            binding.ivBadgeIcon.visibility = View.VISIBLE
                        }
                        binding.tvCategoryTitle.text = title
                        description?.let {
                            binding.tvCategoryDescription.text = it
                            binding.tvCategoryDescription.visibility = View.VISIBLE
                        }

                        // Only index 0 gets the primary_30 title colour; a null or any other index
                        // keeps the layout's colour.
                        badgeIndex?.let {
                            if (it == 0) {
                                binding.tvCategoryTitle.setTextColor(
                                    ColorResolver.getColor(
                                        context,
                                        R.color.primary_30
                                    )
                                )
                            }
                        }
                        return
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
