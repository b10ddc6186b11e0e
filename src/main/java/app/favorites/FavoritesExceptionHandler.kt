/*
 * Handles uncaught coroutine failures for the favorites view model by posting a UiAction event to
 * resultLive and clearing its loading state.
 */
package app.favorites

import app.api.error.FlagException
import app.livedata.event.Event
import app.model.UiAction
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FavoritesExceptionHandler(
  private val viewModel: FragmentFavoritesViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

  override fun handleException(
    context: CoroutineContext,
    exception: Throwable,
  ) {
    // FlagException maps to CloseAction, UnknownHostException (host could not be resolved) to
    // RetryAction, and any other throwable to BackAction.
    viewModel.resultLive.value = Event(when (exception) {
      is FlagException -> UiAction.CloseAction
      is UnknownHostException -> UiAction.RetryAction
      else -> UiAction.BackAction
    })
    // Both the plain flag and its LiveData are reset, mirroring the end of
    // fetchListItemsCoroutine.
    viewModel.isLoading = false
    viewModel.isLoadingLive.value = false
  }
}
