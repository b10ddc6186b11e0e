/*
 * Click action for BrowseSearchViewExp that empties its search field and hides the clear button (8
 * is View.GONE).
 */
package app.browsefilter

import android.view.View
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp

class ClearSearchTextAction(val view: BrowseSearchViewExp) : (View) -> Unit {

    override fun invoke(it: View) {
        view.binding.searchText.setText("")
        view.binding.clearSearchButton.setVisibility(8)
    }
}
