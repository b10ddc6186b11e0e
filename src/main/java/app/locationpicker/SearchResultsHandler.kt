/*
 * Turns a location search response into the picker's list. A fresh adapter is built and attached
 * on each response, and the fragment switches between showing the list and a hint. hasEmptyResult
 * records that an empty result is already shown, so repeated empty responses leave the hint as it
 * is.
 */
package app.locationpicker

import android.widget.ListView
import com.app.tgtg.R
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse

class SearchResultsHandler(
        private val fragment: LocationPermissionFragment
) : (SearchLocationResponse?) -> Unit {

    override fun invoke(response: SearchLocationResponse?) {
        // A null response leaves the current list and hint unchanged.
        response?.let {
            fragment.apply {
                locationPicker.apply {
                    locationsAdapter = LocationPickerFragment.LocationsAdapter(
                            context,
                            response.locations!!
                    ).also {
                        it.setNotifyOnChange(true)
                    }

                    findViewById<ListView>(R.id.locationList).adapter = locationsAdapter

                    if (response.locations?.isEmpty() == true) {
                        if (!hasEmptyResult) {
                            showHint(true)
                            showList(false)
                            hasEmptyResult = true

                            // An empty searchText gives the general hint; any entered search term
                            // gives the no-result message instead.
                            if (searchText.isNotEmpty()) {
                                setHintForList(R.string.location_picker_no_search_result_found_for_list)
                            } else {
                                setHintForList(R.string.location_picker_hint_for_list)
                            }
                        }
                    } else {
                        showHint(false)
                        showList(true)
                        hasEmptyResult = false
                    }
                }
            }
        }
    }
}
