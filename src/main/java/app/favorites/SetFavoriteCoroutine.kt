/*
 * Sends an item's current favorite flag to the API after validating the token. On HTTP 401, it
 * retries once if a token refresh succeeds. Success marks favorites as changed in settings. Any
 * failure, including a failed retry, is logged and not rethrown.
 */
package app.favorites

import app.api.error.HttpErrors
import logging.Logger2
import settings.AppSettings2
import app.util.TokenUtil
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item

suspend fun setFavoriteCoroutine(
  viewModel: FragmentFavoritesViewModel,
  item: Item,
) {
  runCatching {
    TokenUtil.validateToken()
    try {
      viewModel.apiService.setItemFavorite(
        item.information.itemId!!,
        SetFavoriteRequest(item.favorite)
      )
    } catch (exception: Exception) {
      // On 401, refresh the token once and retry the request
      if (HttpErrors.isHttpError(
          401, exception
        ) && TokenUtil.refreshToken()) {
        viewModel.apiService.setItemFavorite(
          item.information.itemId!!,
          SetFavoriteRequest(item.favorite)
        )
      } else {
        throw exception
      }
    }
    // Reached only when the first call or the single retry returned without throwing.
    AppSettings2.setFavoritesChanged(true)
  }.onFailure {
    Logger2.error("Exception Ignored: ${it.message}")
  }
}
