/*
 * Text watcher that keeps SearchFilterView's clear button visible only while the search field
 * holds text; the before and on-change callbacks do nothing.
 */
package app.browsefilter

import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R

class SearchClearVisibilityWatcher(val view: SearchFilterView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Typing "a" gives length 1 and visibility 0 (VISIBLE); deleting it gives length 0 and 8
        // (GONE).
        if (s != null) {
            (view.findCachedView(R.id.clearSearchButton) as ConstraintLayout).setVisibility(if (s.length > 0) 0 else 8)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
