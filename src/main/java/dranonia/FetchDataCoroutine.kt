/*
 * Loads the value from the user repository and publishes either the data or a UI event. The
 * finally block always clears the loading flag, so LoadingObserver hides progress whatever the
 * outcome.
 */
package dranonia

import app.livedata.event.Event
import app.model.UiAction
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel
import java.net.UnknownHostException

suspend fun DranoNiaViewModel.fetchDataCoroutine() {
    try {
        val dranoNiaValue = userRepository.fetchDranoNia()

        // A zero value is treated as nothing saved yet, so a placeholder callback event is sent
        // instead of data.
        if (dranoNiaValue.dranoNiaValue == 0.0) {
            events.value = app.livedata.event.Event(
                UiAction.QuaternaryCallbackAction(NoOpAction)
            )
        } else {
            dranoNiaState.value = Event(dranoNiaValue)
        }
    } catch (throwable: Throwable) {
        // A host lookup failure offers a retry; every other failure sends a back action.
        if (throwable is UnknownHostException) {
            events.value = Event(UiAction.RetryAction)
        } else {
            events.value = Event(UiAction.BackAction)
        }
    } finally {
        mutableLoading.value = false
    }
}
