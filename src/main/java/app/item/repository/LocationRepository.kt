package app.item.repository

import app.remote.api.ApiService
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse

/**
 * The location picker's server side: place search by text and the store locations shown as markers
 * on the picker map.
 */
class LocationRepository(val apiService: ApiService) {

    /** Places matching the request's query, or a null request as an empty query. */
    suspend fun searchLocation(request: LocationRequest?): SearchLocationResponse =
        apiService.searchLocation(request ?: LocationRequest())

    /** Every store location the picker marks on its map. */
    suspend fun listBusinessLocations(): StoreLocationListResult = apiService.listBusinessLocations()
}
