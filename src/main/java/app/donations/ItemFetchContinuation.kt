/*
 * Fetches an item by id for the signed-in user after validating the token, creating the shared
 * ApiClient on first use; any error that isn't a 401 is rethrown unchanged.
 */
package app.donations

import app.remote.api.ApiClient
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import app.data.local.UserDataManager
import app.util.isHttpError
import app.util.TokenUtil

suspend fun fetchItem(initialItemId: String): Item {
    TokenUtil.validateToken()

    suspend fun request(): Item {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true)
        }
        return ApiClient.instance!!
            .api
            .getItem(initialItemId, ItemRequest().setUserId(UserDataManager.user!!.userId!!))
    }

    // A 401 is retried once, and only if the token refresh succeeds
    return try {
        request()
    } catch (error: Exception) {
        if (!isHttpError(401, error)) {
            throw error
        }
        val refreshed = TokenUtil.refreshToken()
        // The retry sits outside the try, so a second failure, 401 or not, propagates as is.
        if (refreshed) request() else throw error
    }
}
