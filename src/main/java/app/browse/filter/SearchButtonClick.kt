/*
 * Given to each search button when it is created. It ignores the button's position and acts on the
 * first ToggleItem in items.
 */
package app.browse.filter

import app.browsefilter.FilterListItem as FilterListButton
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterSearchButton

class SearchButtonClick(
    private val adapter: BrowseFilterAdapter,
) : (FilterSearchButton) -> Unit {

    override fun invoke(button: FilterSearchButton) {
        adapter.expandedIndex = -1
        // indexOfFirst returns -1 when there is no ToggleItem, and items[-1] then throws.
        val searchIndex = adapter.items.indexOfFirst { it is FilterListButton.ToggleItem }
        adapter.items[searchIndex].action(button)
    }
}
