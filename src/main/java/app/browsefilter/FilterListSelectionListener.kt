/*
 * Calls the list view's onFilterChanged with 0L unless id is 0 or position is 4.
 */
package app.browsefilter

import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView

class FilterListSelectionListener(val listView: FilterListView) : (Int, Int) -> Unit {

    override fun invoke(id: Int, position: Int) {
        if (id != 0 && position != 4) {
            listView.onFilterChanged?.invoke(0L)
        }
    }
}
