package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import analytics.EventTrackingManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import editresult.EmailActionResult
import editresult.EmailStatusEvent
import kotlinx.coroutines.launch
import app.data.local.AppSettingsManager
import app.data.local.UserDataManager
import app.item.repository.OrderSyncer

class EditDataViewModel(
    private var savedStateHandle: SavedStateHandle,
    val userRepository: OrderSyncer,
    private val appSettingsManager: EventTrackingManager,
    private val sessionManager: UserDataManager,
    private val config: AppSettingsManager
) : ViewModel() {

    /**
     * Only this ViewModel writes the state; observers get the read-only LiveData.
     */
    private val _state = MutableLiveData<EmailActionResult>()
    val state: LiveData<EmailActionResult>
        get() = _state

    private val _events = MutableLiveData<EmailStatusEvent>()
    val events: LiveData<EmailStatusEvent>
        get() = _events

    var firstName : String = ""
    var lastName : String = ""
    var countryCode : String = ""

    fun loadCountry(source : Int) {
        viewModelScope.launch {
            val settings =
                if (userRepository.settingsCache.get().isEmpty()) {
                    userRepository.apiService.fetchSettings()
                } else {
                    userRepository.settingsCache.get()
                }
        }
    }

    /**
     * Uses the cached settings when they are non-empty and calls the API only when the cache is
     * empty.
     */
    private suspend fun loadSortedCountries() =
        if (userRepository.settingsCache.get().isEmpty()) {
            userRepository.apiService.fetchSettings()
        } else {
            userRepository.settingsCache.get()
        }
            .sortedCountries

    fun updateEmail(newEmail: String, flowType: Int) {
        viewModelScope.launch {
        }
    }

    /**
     * The refresh runs only after updateUser returns; if updateUser throws, the refresh is skipped
     * and the exception reaches the caller.
     */
    suspend fun updateProfile() {
        val data = sessionManager.getUser()
        userRepository.updateUser(data)
        userRepository.refresh()
    }

}
