/*
 * Shows a heart icon for whether an item is a favourite. The layout is inflated and added by hand,
 * and construction fails unless both the icon and its background views exist. updateFavoriteIcon
 * then switches the heart drawable and plays FavoriteChangedListener on the UI thread when
 * animating inside an activity. It can also refresh the favourites widgets.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.tgtg.R
import app.databinding.IconHolder
import app.widget.favourites.FavouritesWidgetHelper
import ui.FavoriteChangedListener
import app.util.findActivity
import views.ViewFinder

class FavoriteIconView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var binding: IconHolder

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.favorite_icon_view, this, false)
        addView(view)

        val iconImage = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
        val iconBackground = iconImage?.let {
            ViewFinder.findChildViewById(view, R.id.iconBackground) as ImageView?
        }

        // The icon is checked first, so when both views are missing the exception names R.id.icon.
        // Only the icon goes into IconHolder.
        binding = iconImage?.takeIf { iconBackground != null }?.let {
            IconHolder(it)
        } ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(
                iconImage?.let { R.id.iconBackground } ?: R.id.icon
            )}"
        )
    }

    fun updateFavoriteIcon(isActive: Boolean, animate: Boolean, updateWidget: Boolean) {
        binding.apply {
            if (isActive) {
                if (animate) {
                    // Without a hosting activity the animation is skipped and the active drawable
                    // is set directly. runOnUiThread runs the listener at once when already on the
                    // UI thread.
                    if (context.findActivity() != null) {
                        val iconImage = icon
                        val activity = context.findActivity()
                        activity?.runOnUiThread(FavoriteChangedListener(iconImage))
                    } else {
                        icon.setBackgroundResource(R.drawable.ic_heart_white_active)
                    }
                } else {
                    icon.setBackgroundResource(R.drawable.ic_heart_white_active)
                }
            } else {
                icon.setBackgroundResource(R.drawable.ic_heart_white_inactive)
            }

            // The widget refresh happens for both active and inactive states, regardless of
            // animate.
            if (updateWidget) {
                FavouritesWidgetHelper.refreshWidgets(context)
            }
        }
    }
}
