/*
 * Runs one location search for the picker view model. It posts the repository's result to
 * searchResult, or posts any failure to error.
 */
package app.locationpicker

import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import kotlin.coroutines.cancellation.CancellationException

class SearchLocationCoroutine(
    private val viewModel: LocationPickerViewModel,
    private val request: LocationRequest?,
) {
    suspend fun run() {
        // Every Exception other than coroutine cancellation goes to mutableError instead of
        // reaching the caller.
        try {
            viewModel.searchResult.postValue(
                viewModel.repository.searchLocation(request)
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine still stops it instead of being reported
            // as a search error.
            throw e
        } catch (e: Exception) {
            viewModel.error.postValue(e)
        }
    }
}
