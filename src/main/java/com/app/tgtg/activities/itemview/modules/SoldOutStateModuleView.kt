/*
 * Builds the sold-out state row of an item screen. The constructor inflates
 * item_view_sold_out_state and binds the favorite container, the favorite icon, the next-sale time
 * text and the root layout into a FavoriteRowHolder. It throws if any of those, or
 * soldOutFavMessage, R.id.view or R.id.view1, is missing. onFavoriteClick holds a caller-supplied
 * handler taking the Item, and the companion holds one shared constant.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item
import app.databinding.FavoriteRowHolder
import app.ui.itemcards.ItemBaseView
import views.ViewFinder

class SoldOutStateModuleView(
        context: Context,
        attrs: AttributeSet?
) : ItemBaseView(context, attrs) {

        /**
         * Assigned once in init; construction fails before this is set if the layout lacks a
         * required view.
         */
        var binding: FavoriteRowHolder

        /**
         * Null until a caller assigns a handler.
         */
        var onFavoriteClick: ((Item) -> Unit)? = null

        init {
                val view = LayoutInflater.from(context).inflate(
                        R.layout.item_view_sold_out_state, this, false)
                addView(view)

                // Binds the required child views, failing on the first one that is missing
                binding = run {
                        // The first three lookups move missingId forward before searching. The
                        // last three set it in the else branch of the failed check.
                        var missingId = R.id.clSoldOutFavView
                        val favView = ViewFinder.findChildView(view, R.id.clSoldOutFavView) as ConstraintLayout?
                        if (favView != null) {
                                missingId = R.id.ibSoldOutFavorite
                                val favoriteIcon = ViewFinder.findChildView(view, R.id.ibSoldOutFavorite) as FavoriteIconView?
                                if (favoriteIcon != null) {
                                        missingId = R.id.nextSaleStartTime
                                        val nextSaleStartTime = ViewFinder.findChildView(view, R.id.nextSaleStartTime) as TextView?
                                        if (nextSaleStartTime != null) {
                                                // Throws ClassCastException unless the layout root
                                                // is a RelativeLayout; reached only after the three
                                                // earlier views are found.
                                                val rowLayout = view as RelativeLayout
                                                // soldOutFavMessage, view and view1 are only checked
                                                // for presence, in that order, and are not kept.
                                                if ((ViewFinder.findChildView(view, R.id.soldOutFavMessage) as TextView?) != null) {
                                                        if (ViewFinder.findChildView<android.view.View>(view, R.id.view) != null) {
                                                                if (ViewFinder.findChildView<android.view.View>(view, R.id.view1) != null) {
                                                                        return@run FavoriteRowHolder(
                                                                                favView,
                                                                                favoriteIcon,
                                                                                nextSaleStartTime,
                                                                                rowLayout)
                                                                }
                                                                missingId = R.id.view1
                                                        } else {
                                                                missingId = R.id.view
                                                        }
                                                } else {
                                                        missingId = R.id.soldOutFavMessage
                                                }
                                        }
                                }
                        }
                        // Example: with every view present except view1, missingId is R.id.view1
                        // and the message names that resource.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }

        }

        companion object {

                /**
                 * Compile-time constant shared by all instances, read as
                 * SoldOutStateModuleView.defaultState.
                 */
                const val defaultState = 0
        }
}
