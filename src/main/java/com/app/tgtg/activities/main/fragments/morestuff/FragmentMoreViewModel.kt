package com.app.tgtg.activities.main.fragments.morestuff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.local.UserDataManager
import app.item.repository.OrderSyncer
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.user.response.Impact

/**
 * Exposed as the mutable type, so code outside this view model can post values to it as well as
 * observe them.
 */
class FragmentMoreViewModel(private val userRepository: OrderSyncer, private val settingsRepository: UserDataManager, private val analytics: EventTrackingManager) : ViewModel() {

    private val mutableImpact = MutableLiveData<Impact>()
    val impact: MutableLiveData<Impact> = mutableImpact
}
