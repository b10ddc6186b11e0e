/*
 * Click handler for SearchFilterView's clear button that empties the search field and hides the
 * button; 8 is View.GONE.
 */
package app.browsefilter

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R

class SearchClearClickListener(val view: SearchFilterView) : (View) -> Unit {

    override fun invoke(it: View) {
        (view.findCachedView(R.id.searchText) as EditText).setText("")
        (view.findCachedView(R.id.clearSearchButton) as ConstraintLayout).setVisibility(8)
    }
}
