package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Completes an email login with the PIN from the login mail, for the polling id the email step
 * gave.
 */
@Serializable
data class AuthByRequestPinRequest(
    @Required @SerialName("device_type") var deviceType: String? = "ANDROID",
    @SerialName("email") var email: String? = null,
    @SerialName("request_pin") var requestPin: String? = null,
    @SerialName("request_polling_id") var requestPollingId: String? = null,
)
