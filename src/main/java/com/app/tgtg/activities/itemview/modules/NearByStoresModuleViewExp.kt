/*
 * Shows a horizontal list of nearby items under a heading, leaving out the item the base view
 * already holds. The constructor inflates item_view_nearby_exp and binds only the list and title
 * into a RecyclerTitleHolder. setData filters the items, installs a fresh ItemListAdapter and
 * writes the heading into titleView.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import app.databinding.RecyclerTitleHolder
import discover.DiscoverItem
import app.ui.itemcards.ItemBaseView
import app.ui.itemcards.ItemListAdapter
import views.ViewFinder

class NearByStoresModuleViewExp(
    context: Context,
    attrs: AttributeSet?
) : ItemBaseView(context, attrs) {
    var binding: RecyclerTitleHolder

    var onFavoriteClick: ((DiscoverItem) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_view_nearby_exp, this, false)
        addView(view)
        // Throws ClassCastException unless the inflated root is a RelativeLayout.
        view as RelativeLayout

        // Binds the required child views, failing on the first one that is missing
        binding = run {
            // missingId is advanced before each lookup, so if the list exists but the title does
            // not, the message names R.id.title.
            var missingId = R.id.rvStoreList
            val recyclerView = ViewFinder.findChildView(view, R.id.rvStoreList) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildView(view, R.id.title) as TextView?
                if (title != null) {
                    return@run RecyclerTitleHolder(recyclerView, title)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        with(context) {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        }
    }

    fun setData(
        data: List<Item>
    ) {
        val filteredItems = arrayListOf<Item>()

        // Items whose id equals the base item's id are dropped; with no base item the comparison
        // is against null.
        data.forEach { item ->
            if (item.information.itemId != this.item?.information?.itemId) {
                filteredItems.add(item)
            }
        }

        // Each call replaces the adapter, and the click lambda reads onFavoriteClick only when an
        // item is tapped.
        binding.recyclerView.adapter = ItemListAdapter(items = filteredItems, onItemClick = { onFavoriteClick?.invoke(it) })
        binding.titleView.text = context.getText(R.string.item_view_nearby_title)
    }

    fun getData(): List<Item>? = null
}
