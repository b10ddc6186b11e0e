package app.locationpicker

import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.mapService.request.LocationRequest

class SearchLocationCoroutine(
    private val viewModel: LocationPickerViewModel,
    private val request: LocationRequest?,
) {
    suspend fun run() {
        // Every Exception, coroutine cancellation included, goes to mutableError instead of
        // reaching the caller.
        try {
            viewModel.searchResult.postValue(
                viewModel.repository.searchLocation(request)
            )
        } catch (e: Exception) {
            viewModel.error.postValue(e)
        }
    }
}
