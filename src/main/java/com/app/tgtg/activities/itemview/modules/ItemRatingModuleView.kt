package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import app.ui.BadgeView
import app.ui.itemcards.ItemBaseView
import views.ViewFinder

/**
 * The store's rating on the item screen: the average with its explainer, or a "no rating yet"
 * badge. The item screen collects the recognised rating reasons with [addRating] and shows the
 * first three in badgesContainer.
 */
class ItemRatingModuleView(context: Context, attrs: AttributeSet?) : ItemBaseView(context, attrs) {

    class Binding(
        val root: View,
        val ratingHeader: View,
        val ratingDetails: View,
        val ratingText: TextView,
        val explainerText: TextView,
        val badgesContainer: LinearLayout,
        val noRatingBadgeContainer: LinearLayout
    )

    val binding: Binding

    /** Rating badges in the order they were added. */
    val ratings = ArrayList<BadgeView>()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_rating_module, this, false)
        addView(view)
        fun <T : View> find(id: Int): T =
            ViewFinder.findChildView<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = Binding(
            view,
            find(R.id.ratingHeader),
            find(R.id.ratingDetails),
            find(R.id.ratingText),
            find(R.id.explainerText),
            find(R.id.badgesContainer),
            find(R.id.noRatingBadgeContainer)
        )
    }

    fun addRating(badge: BadgeView) {
        ratings.add(badge)
    }
}
