/*
 * Holds the screen's state and tells the privacy action screen which action it was opened for,
 * reading the "ACTION" key from its SavedStateHandle.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.item.repository.OrderSyncer
import app.data.local.PlatformInfo
import app.data.local.UserDataManager

class PrivacyActionViewModel(
        private var savedStateHandle: SavedStateHandle,
        val userRepository: OrderSyncer,
        val accountRepository: UserDataManager,
        private val privacyRepository: PlatformInfo
) : ViewModel() {

    var pendingAction: String? = null

    /**
     * "DELETE_ACCOUNT" gives true. "SEND_DATA", a missing key, or any other value gives false.
     */
    fun isDeleteAction(): Boolean = when (savedStateHandle.get<String>("ACTION")) {
        "DELETE_ACCOUNT" -> true
        "SEND_DATA" -> false
        else -> false
    }
}
