/*
 * Ends the country step: asks the view model to create the store, tracks a signup-complete event
 * only on success, then clears loading and publishes the boolean result.
 */
package app.alrivel

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.livedata.event.Event
import com.app.tgtg.activities.alrivel.AlriVelViewModel

internal suspend fun countryOnNext(viewModel: AlriVelViewModel) {
    val createStore = viewModel.createStore()
    if (createStore) {
        EventTrackingManager.trackEvent(AnalyticsAction.ACTION_STORE_SIGNUP_COMPLETE)
    }
    viewModel.loadingState.value = Event(false)
    viewModel.storeCreated.value = Event(createStore)
}
