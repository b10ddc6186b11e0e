/*
 * Asks the server to flip an item's favorite flag and, if the first call fails with a 401, retries
 * it once after a token refresh. Only after a successful call does it toggle the local flag,
 * notify the adapter, animate the icon and set the favorites-changed setting. Any failure,
 * including one from the retry, is logged and swallowed, so the local state then stays as it was.
 */
package app.browse.items

import logging.Logger2
import app.remote.api.ApiClient
import app.remote.errors.HttpErrors
import settings.AppSettings2
import app.util.TokenUtil
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item

internal suspend fun updateFavorite(this_: ItemViewAdapter, item: Item, holder: ItemViewAdapter.ItemViewHolder) {
    try {
        // Make sure token is valid
        TokenUtil.validateToken()

        // The first failure is kept here so the 401 check and the rethrow happen outside the inner
        // try.
        var firstException: Exception? = null
        try {
            if (ApiClient.instance == null) {
                ApiClient.instance = ApiClient(true)
            }
            ApiClient.instance!!.api.setItemFavorite(
                item.information.itemId!!,
                SetFavoriteRequest(!item.favorite)
            )
        } catch (e: Exception) {
            firstException = e
        }

        if (firstException != null) {
            // Handle 401 error and refresh token if necessary
            if (HttpErrors.isErrorCode(401, firstException as Exception?)) {
                // The retry runs only when refreshToken returns true, and a second failure goes
                // straight to the outer catch.
                if (TokenUtil.refreshToken()) {
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient(true)
                    }
                    ApiClient.instance!!.api.setItemFavorite(
                        item.information.itemId!!,
                        SetFavoriteRequest(!item.favorite)
                    )
                } else {
                    // Rethrowing hands the original error to the outer catch, where it is only
                    // logged.
                    throw firstException
                }
            } else {
                throw firstException
            }
        }

        // Toggle the favorite state locally
        item.favorite = !item.favorite
        // The flag is already flipped here, so onItemClick sees the new favorite state.
        this_.onItemClick(item)
        val favIcon: FavoriteIconView =
            holder.parentView.findViewById(R.id.favIcon)
        favIcon.updateFavoriteIcon(item.favorite, animate = true, updateWidget = true)
        AppSettings2.setHasFavoritesChanged(true)
    } catch (t: Throwable) {
        // Log and ignore any failure
        Logger2.log("Exception Ignored: $t")
    }
}
