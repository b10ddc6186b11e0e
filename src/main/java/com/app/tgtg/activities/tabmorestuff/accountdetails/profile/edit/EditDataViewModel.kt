/*
 * Holds the data for the profile-edit screen and runs its e-mail and profile updates in the view
 * model's coroutine scope. The screen reads `state` and `events` as read-only LiveData, while the
 * e-mail step lambdas write to `mutableState` and `mutableEvents`, which return the same two
 * objects. App settings come from the cached `config.settings` unless that is empty, in which case
 * they are fetched through the API service. `updateProfile` takes the stored user, sends it, and
 * then refreshes the repository.
 */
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
    val sessionManager: UserDataManager,
    val config: AppSettingsManager
) : ViewModel() {

    /**
     * `state` and `mutableState` both return this one object, so a value written through
     * `mutableState` reaches observers of `state`.
     */
    private val _state = MutableLiveData<EmailActionResult>()
    val state: LiveData<EmailActionResult>
        get() = _state

    /**
     * `events`, `mutableEvents` and `emailStatus` all return this one object.
     */
    private val _events = MutableLiveData<EmailStatusEvent>()
    val events: LiveData<EmailStatusEvent>
        get() = _events

    var firstName : String = ""
    var lastName : String = ""
    var countryCode : String = ""

    fun loadCountry(source : Int) {
        viewModelScope.launch {
            // An empty cache falls back to an API fetch, and the fetched result is not written
            // back into `config`.
            val settings =
                if (config.settings.isEmpty) {
                    userRepository.apiService.getAppSettings()
                } else {
                    config.settings
                }
        }
    }

    /**
     * This uses the same cache-or-fetch choice as `loadCountry` and sorts whichever settings it
     * gets, so every call fetches again while the cache stays empty.
     */
    suspend fun loadSortedCountries() =
        if (config.settings.isEmpty) {
            userRepository.apiService.getAppSettings()
        } else {
            config.settings
        }
            .getSortedCountries()

    fun updateEmail(newEmail: String, flowType: Int) {
        viewModelScope.launch {
            // The lambda gets this view model, so it can write results through `mutableState` and
            // `mutableEvents`.
            app.editdata.PostEmailChangeSuspendLambda(this@EditDataViewModel, newEmail, flowType).invoke()
        }
    }

    /**
     * The order matters: the user is sent before `refresh`, so the refreshed data includes the
     * update, and any exception goes back to the calling coroutine.
     */
    suspend fun updateProfile() {
        val data = sessionManager.getUser()
        userRepository.updateUser(data)
        userRepository.refresh()
    }

    /**
     * Written by the e-mail steps (app.editdata); the screen observes [events] and [state].
     */
    internal val mutableEvents: MutableLiveData<EmailStatusEvent>
        get() = _events

    internal val mutableState: MutableLiveData<EmailActionResult>
        get() = _state

    /**
     * The same status events, under the name the click routing reads.
     */
    val emailStatus: LiveData<EmailStatusEvent>
        get() = _events

    /**
     * This exposes the constructor's private `appSettingsManager` read-only, under its declared
     * type.
     */
    val settingsSource: EventTrackingManager
        get() = appSettingsManager

    /**
     * The country the user has now; the save button shows only for another choice.
     */
    @JvmField
    var savedCountryIso: String? = null

    /**
     * Loads the e-mail status and publishes it for [step] (1: show it, 2: act on the typed
     * address).
     */
    fun loadEmailStatus(step: Int) {
        viewModelScope.launch {
            // It runs in `viewModelScope`, so the work is cancelled when the view model is
            // cleared.
            app.editdata.EmailStatusSuspendLambda(this@EditDataViewModel, step).invoke()
        }
    }
}
