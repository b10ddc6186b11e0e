/*
 * Shows a horizontal list of nearby items under a fixed heading, leaving out the item the base
 * view already holds. The constructor inflates item_view_nearby and binds its list and title,
 * throwing if a required view is missing. setData filters the items, installs a new
 * ItemListAdapter, sets the heading and routes list clicks to onFavoriteClick.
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
import app.databinding.RecyclerEmptyHolder
import discover.DiscoverItem
import app.ui.itemcards.ItemBaseView
import app.ui.itemcards.ItemListAdapter
import views.ViewFinder

class NearByStoresModuleView(
    context: Context,
    attrs: AttributeSet?
) : ItemBaseView(context, attrs) {
    var binding: RecyclerEmptyHolder

    var onFavoriteClick: ((DiscoverItem) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_view_nearby, this, false)
        addView(view)
        view as RelativeLayout

        // Binds the required child views, failing on the first one that is missing
        binding = run {
            // missingId moves to each id before that id is looked up, so the throw names the first
            // view not found. For example, it names R.id.title when only the list exists.
            var missingId = R.id.rvStoreList
            val recyclerView = ViewFinder.findChildView(view, R.id.rvStoreList) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildView(view, R.id.title) as TextView?
                if (title != null) {
                    missingId = R.id.view
                    // R.id.view is only checked for presence and is not kept in the holder.
                    if (ViewFinder.findChildView<android.view.View>(view, R.id.view) != null) {
                        return@run RecyclerEmptyHolder(recyclerView, title)
                    }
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

        // Example: ids 1, 2 and 3 with the base item at id 2 give the adapter items 1 and 3.
        data.forEach { item ->
            if (item.information.itemId != this.item?.information?.itemId) {
                filteredItems.add(item)
            }
        }

        // onFavoriteClick is read at click time, so a later assignment still applies, and a null
        // callback ignores the click.
        binding.recyclerView.adapter = ItemListAdapter(items = filteredItems, onItemClick = { onFavoriteClick?.invoke(it) })
        binding.emptyTextView.text = context.getText(R.string.item_view_nearby_title)
    }

    fun getData(): List<Item>? = null
}
