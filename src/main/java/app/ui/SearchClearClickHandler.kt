/*
 * Clear-button click handler that empties the search text and hides the clear button.
 */
package app.ui

import android.view.View
import com.app.tgtg.customview.DiscoverSearchView
import app.databinding.DiscoverSearchViewBinding

class SearchClearClickHandler(
    private val searchView: DiscoverSearchView,
    private val binding: DiscoverSearchViewBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        binding.searchText.setText("")
        // The button is hidden here directly, not left to any text watcher on the field.
        binding.clearButton.visibility = View.GONE
    }
}
