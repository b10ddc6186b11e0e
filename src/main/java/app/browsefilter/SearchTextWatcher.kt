/*
 * Text watcher for BrowseSearchViewExp that shows the bound clear button while the field has text
 * and hides it when empty; only afterTextChanged acts.
 */
package app.browsefilter

import android.text.Editable
import android.text.TextWatcher
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp

class SearchTextWatcher(val view: BrowseSearchViewExp) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // A null Editable leaves visibility unchanged.
        if (s != null) {
            view.binding.clearSearchButton.setVisibility(if (s.length > 0) 0 else 8)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
