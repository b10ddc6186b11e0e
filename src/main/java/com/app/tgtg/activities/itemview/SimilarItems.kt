package com.app.tgtg.activities.itemview

import app.data.local.FilterDefaults
import app.data.local.LocationChecker
import app.data.local.UserDataManager
import app.helpers.getSavedRadius
import app.item.repository.ItemRepository
import app.util.TokenUtil
import app.util.isHttpError
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import settings.AppSettings2

/**
 * The map position the user picked, or null while none is stored (both coordinates 0.0).
 */
fun LocationChecker.latitude(): Double? =
    AppSettings2.storedLatitude().takeIf { it != 0.0 || AppSettings2.storedLongitude() != 0.0 }

fun LocationChecker.longitude(): Double? =
    AppSettings2.storedLongitude().takeIf { it != 0.0 || AppSettings2.storedLatitude() != 0.0 }

/**
 * Items with stock around [location], within the saved search radius (10 km when none is saved),
 * for the "nearby" row under a sold-out item. Emits the one page (10 items) the server answers;
 * a 401 refreshes the token and asks once more. A failed request emits null.
 */
fun ItemRepository.getSimilarItems(location: LatLngInfo): Flow<ListItemResponse?> = flow {
    val radius = getSavedRadius().let { if (it == 0.0) 10.0 else it }
    val request = ListItemRequest.Builder()
        .setFilter(FilterDefaults.filters)
        .setUserId(UserDataManager.getUser().userId!!)
        .setLocation(location)
        .setRadius(radius)
        .setWithStockOnly(true)
        .setPageSize(10)
        .build()
    val response = try {
        TokenUtil.validateTokenApp()
        try {
            listItems(request)
        } catch (e: Exception) {
            if (isHttpError(401, e) && TokenUtil.refreshTokenApp()) listItems(request) else throw e
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    emit(response)
}
