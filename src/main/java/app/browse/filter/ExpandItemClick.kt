/*
 * Handles taps on a collapsed search button: it marks that position as expanded and runs the
 * item's action with the tapped view.
 */
package app.browse.filter

import android.view.View

class ExpandItemClick(
    private val adapter: BrowseFilterAdapter,
    private val expanded: Boolean,
    private val position: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        adapter.expandedIndex = if (expanded) -1 else position
        adapter.items[position].action(view)
    }
}
