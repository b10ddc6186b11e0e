/*
 * Handles the close icon on an expanded search button. It collapses the button through
 * expandedIndex and runs the item's action.
 */
package app.browse.filter

import android.view.View

class CloseButtonClick(
    private val adapter: BrowseFilterAdapter,
    private val expanded: Boolean,
    private val position: Int,
    private val viewHolder: BrowseFilterAdapter.FilterViewHolder,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        adapter.expandedIndex = if (expanded) -1 else position

        // The action receives the whole row view, not the close icon that was tapped.
        adapter.items[position].action.invoke(viewHolder.itemView)
    }
}
