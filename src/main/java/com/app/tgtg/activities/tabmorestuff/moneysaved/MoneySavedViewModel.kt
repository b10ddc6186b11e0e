/*
 * Holds the LiveData the money-saved screen observes: the fetched response, a loading flag and a
 * UI action event. It also exposes the repository and analytics, which the activity calls
 * directly.
 */
package com.app.tgtg.activities.tabmorestuff.moneysaved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import app.livedata.event.Event
import app.item.repository.OrderSyncer
import app.model.UiAction

class MoneySavedViewModel(
    val userRepository: OrderSyncer,
    val analytics: EventTrackingManager
) : ViewModel() {
    val moneySavedState = MutableLiveData<Event<MoneySavedResponse>>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Both names refer to the same object, so writes to isLoading reach observers of
     * isLoadingState.
     */
    val isLoadingState = isLoading
    val magicBagState = MutableLiveData<Event<UiAction>>()
}
