/*
 * Leaves a fixed gap of 20 pixels below every RecyclerView item by setting only the bottom offset,
 * so the top, left and right offsets stay zero.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing = 20

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = spacing
    }
}
