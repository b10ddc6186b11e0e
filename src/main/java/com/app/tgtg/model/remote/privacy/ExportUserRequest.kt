package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for a copy of the user's data to be mailed to [email], including what is kept under the
 * device's advertising id and push token.
 */
@Serializable
data class ExportUserRequest(
    @SerialName("email")
    val email: String?,
    @SerialName("advertising_id")
    val advertisingId: String?,
    @SerialName("firebase_token")
    val firebaseToken: String?,
)
