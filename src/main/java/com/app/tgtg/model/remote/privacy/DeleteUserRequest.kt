package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deletes the account. The device's advertising id and push token are sent so the data kept
 * under them can be deleted too.
 */
@Serializable
data class DeleteUserRequest(
    @SerialName("advertising_id")
    val advertisingId: String?,
    @SerialName("firebase_token")
    val firebaseToken: String?,
)
