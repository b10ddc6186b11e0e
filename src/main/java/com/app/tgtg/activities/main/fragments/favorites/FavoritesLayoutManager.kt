/*
 * Lays out the favourites list vertically. After the first layout that shows at least one row, it
 * clears the fragment's firstLoad flag and asks the fragment to rebind the visible rows, so that
 * rebind happens once.
 */
package com.app.tgtg.activities.main.fragments.favorites

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites.FavoritesFragment

class FavoritesLayoutManager(
    context: Context,
    private val favoritesAdapter: FavoritesFragment
) : LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (!favoritesAdapter.firstLoad) {
            return
        }
        // Both positions are NO_POSITION (-1) when nothing is laid out, which fails the check
        // below and leaves firstLoad set so the next layout tries again; rows 0 to 4 give a count
        // of 5.
        val firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()
        val visibleItemCount = lastVisibleItem - firstVisibleItem + 1
        if (lastVisibleItem >= 0 && visibleItemCount > 0) {
            favoritesAdapter.firstLoad = false
            favoritesAdapter.rebindVisibleItems()
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}
