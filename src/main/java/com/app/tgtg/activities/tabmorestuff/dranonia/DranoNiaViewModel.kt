/*
 * Holds the screen's state as three LiveData fields that DranoNiaActivity both observes and writes
 * to directly. Response and error values are wrapped in Event so each is handled once; `loading`
 * is the same object as `mutableLoading`.
 */
package com.app.tgtg.activities.tabmorestuff.dranonia

import analytics.EventTrackingManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import app.livedata.event.Event
import javax.inject.Inject
import app.model.UiAction
import app.item.repository.OrderSyncer

@HiltViewModel
class DranoNiaViewModel @Inject constructor(
    val userRepository: OrderSyncer,
    val analyticsTracker: EventTrackingManager,
) : ViewModel() {

    val dranoNiaState = MutableLiveData<Event<DranoNiaResponse>>()
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading
    val events = MutableLiveData<Event<UiAction>>()
}
