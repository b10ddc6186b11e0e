/*
 * Lays out the manufacturer list vertically and, after every layout, raises the fragment's
 * maxPosition to the furthest row shown so far. On the first layout that shows at least one row,
 * it clears the fragment's firstLoad flag and asks the fragment to rebind the visible rows.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.manufacturer.ManufacturerFragment

class ManufacturerLayoutManager(
    context: Context,
    private val manufacturerAdapter: ManufacturerFragment
) : LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        // Always track max scroll position
        if (findLastVisibleItemPosition() > manufacturerAdapter.maxPosition) {
            manufacturerAdapter.maxPosition = findLastVisibleItemPosition()
        }

        // Skip if not first load
        if (!manufacturerAdapter.firstLoad) return

        val firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()
        val visibleItemCount = lastVisibleItem - firstVisibleItem + 1

        // Rows 3 to 9 give a count of 7. An empty layout returns here with firstLoad still set, so
        // the next layout tries again.
        if (lastVisibleItem < 0 || visibleItemCount <= 0) return

        // Mark first load done
        manufacturerAdapter.firstLoad = false

        manufacturerAdapter.rebindVisibleItems()
    }

    // Children fill the width and wrap their height
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}
