/*
 * Loads up to ten nearby in-stock items as suggestions for the item view model. A 401 leads to one
 * token refresh and a single retry. Any other failure, including a refused refresh or a null user
 * id, only clears the loading flag and leaves the similar items and hasSuggestion unchanged.
 */
package app.itemview

import app.data.local.FilterDefaults
import app.util.isHttpError as isHttpStatus
import app.util.milesToKm
import app.helpers.getSavedRadius
import app.locale.isUsCountry
import app.util.TokenUtil
import app.util.hasItemsAvailable
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.requests.ListItemRequest

suspend fun ItemViewViewModel.fetchNearByBucket() {
    try {
        val builder = ListItemRequest.Builder()
            .setFilter(FilterDefaults.filters)
            .setUserId(userRepository.getCurrentUser().userId!!)
            .setLocation(locationManager.fetchLatLng())
            .setPageSize(10)
        // A saved radius of 0.0 means no radius is set. US users then get 5 passed through
        // milesToKm, and others get 10.0. Any nonzero saved value is used as it is.
        val radius = getSavedRadius().let { if (it == 0.0) {
            if (isUsCountry()) 5.0.milesToKm() else 10.0
        } else it }
        builder.setRadius(radius).setWithStockOnly(true)
        item.value.let {
            // Only when a loaded item has nothing available is its saved item_id sent as the
            // sold-out id.
            if (it != null && !it.hasItemsAvailable()) savedStateHandle.get<String>("item_id").let { id ->
                if (id != null) builder.setSoldOutItemId(id)
            }
        }
        TokenUtil.validateToken()
        val pagedList = try {
            itemRepository.listItems(builder.build())
        } catch (e: Exception) {
            if (isHttpStatus(401, e) && TokenUtil.refreshToken()) itemRepository.listItems(builder.build())
            else throw e
        }
        loadingData.value = false
        similarItemsData.value = pagedList.items
        hasSuggestion = pagedList.items.isNotEmpty()
    } catch (e: Throwable) {
        loadingData.value = false
    }
}
