/*
 * Handles taps on ordinary filter rows. It collapses any expanded search button, runs the item's
 * action and reports the selection.
 */
package app.browse.filter

import android.view.View

import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListItem

class FilterItemClick(
    private val adapter: BrowseFilterAdapter,
    private val position: Int,
    private val viewHolder: BrowseFilterAdapter.FilterViewHolder,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        adapter.expandedIndex = -1
        adapter.items[position].action(view)
        // Only list items report position and type to onFilterSelected; a plain BrowseFilterButton
        // just runs its action.
        if (viewHolder.itemView is FilterListItem) {
            adapter.onFilterSelected.invoke(
                position, (viewHolder.itemView as FilterListItem).type
            )
        }
    }
}
