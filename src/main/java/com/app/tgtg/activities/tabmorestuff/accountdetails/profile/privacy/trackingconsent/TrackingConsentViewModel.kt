/*
 * Holds the consent settings the tracking screen edits and reports screen events to
 * TrackingConsentManager. The flags for startup, login and deep-link entry are read from the
 * SavedStateHandle. Every setter changes consentState only when it already holds a value.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.UserTrackingSettings
import repository.TrackingConsentManager

class TrackingConsentViewModel(
    private val savedStateHandle: SavedStateHandle,
    val userRepository: TrackingConsentManager,
    private val userToken: String?,
    private val userId: String?,
) : ViewModel() {

    // Working copy of the tracking settings that the screen edits.
    val consentState = MutableLiveData<UserTrackingSettings>()

    /**
     * The login and deep-link flags are passed as read, so either may be null when its key was
     * never set. The call runs in viewModelScope and is cancelled if the view model is cleared
     * first.
     */
    fun consentScreenAccepted() {
        viewModelScope.launch {
            userRepository.notifyConsentWasAccepted(
                userToken,
                userId,
                savedStateHandle.get<Boolean?>("IS_LOGGED_IN"),
                savedStateHandle.get<Boolean?>("IS_FROM_DEEPLINK")
            )
        }
    }

    fun consentScreenShown() {
        viewModelScope.launch {
            userRepository.notifyConsentWasShown(
                userToken,
                userId,
                savedStateHandle.get<Boolean?>("IS_LOGGED_IN"),
                savedStateHandle.get<Boolean?>("IS_FROM_DEEPLINK")
            )
        }
    }

    /**
     * A missing key counts as not from app start, which sends the screen down its settings path.
     */
    fun isFromAppStart(): Boolean = savedStateHandle.get<Boolean?>("IS_FROM_APP_START") ?: false

    /**
     * Sets isOptedIn, not the advertising flag, so setOptInTimestamp later stores the current
     * time.
     */
    fun markConsentShown() {
        consentState.value?.isOptedIn = true
    }

    fun setOptedIn(isOptedIn: Boolean) {
        consentState.value?.advertisingEnabled = isOptedIn
    }

    fun setAnalyticsAccepted() {
        consentState.value?.analyticsAcceptedOnce = true
    }

    /**
     * Keyed on isOptedIn: after markConsentShown it is true, so the current time in milliseconds
     * is stored; when isOptedIn is false, 0 is stored.
     */
    fun setOptInTimestamp() {
        consentState.value?.let { model ->
            consentState.value?.optInTimestamp =
                if (model.isOptedIn) System.currentTimeMillis() else 0L
        }
    }

    /**
     * Keyed on advertisingEnabled, not isOptedIn. It gets the current time when advertising is off
     * and 0 when it is on.
     */
    fun setOptOutTimestamp() {
        consentState.value?.let { model ->
            consentState.value?.optOutTimestamp =
                if (model.advertisingEnabled) 0L else System.currentTimeMillis()
        }
    }

}
