package app.browsefilter

import android.view.View
import analytics.AnalyticsAction
import analytics.EventTrackingManager

/**
 * Focus changes of the list's search field. Gaining focus logs a search click for the browse list
 * (as the map's search field does for the map); losing focus changes nothing.
 */
class SearchFocusListener(private val searchView: SearchFilterView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            EventTrackingManager.trackEventWithProperties(
                AnalyticsAction.ACTION_SEARCH_CLICKED,
                mapOf("Screen" to "Screen_Browse_List"),
            )
        }
    }
}
