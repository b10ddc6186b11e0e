/*
 * Loads the money-saved data in a coroutine and reports back through the view model's LiveData.
 * The response goes to moneySavedState, a failure becomes an action on magicBagState, and
 * isLoading is posted false in every case.
 */
package app.injection

import app.livedata.event.Event
import app.model.UiAction
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedViewModel
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class FetchListItemsContinuation(private val viewModel: MoneySavedViewModel) {
    suspend fun fetchListItems() {
        try {
            val moneySaved = viewModel.userRepository.fetchMoneySaved()
            viewModel.moneySavedState.postValue(Event(moneySaved))
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of posting an error
            // state.
            if (throwable is CancellationException) throw throwable
            // An unknown host, as when offline, offers a retry, and any other failure sends a back
            // action.
            if (throwable is UnknownHostException) {
                viewModel.magicBagState.postValue(Event(UiAction.RetryAction))
            } else {
                viewModel.magicBagState.postValue(Event(UiAction.BackAction))
            }
        } finally {
            viewModel.isLoading.postValue(false)
        }
    }
}
