/*
 * Loads the signed-in user's impact for the "more" screen and publishes it through LiveData. The
 * public impact is the same MutableLiveData object as the private backing field, so observers see
 * each value that loadImpact sets.
 */
package com.app.tgtg.activities.main.fragments.morestuff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.data.local.UserDataManager
import app.item.repository.OrderSyncer
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.user.response.Impact

class FragmentMoreViewModel(private val userRepository: OrderSyncer, @JvmField val settingsRepository: UserDataManager, val analytics: EventTrackingManager) : ViewModel() {

    private val mutableImpact = MutableLiveData<Impact>()
    val impact: MutableLiveData<Impact> = mutableImpact

    /** Fetches the user's impact into [impact]; a failure leaves the last value. */
    fun loadImpact() {
        // With no stored user id the call returns before any request is launched, and impact keeps
        // whatever it held.
        val userId = settingsRepository.userId ?: return
        viewModelScope.launch {
            try {
                mutableImpact.value = userRepository.apiService.getImpact(userId)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
