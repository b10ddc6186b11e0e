/*
 * JSON body for email authentication with a device type and an email.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailAuthenticateRequest(
    @Required @SerialName("device_type") var deviceType: String? = "ANDROID",
    @SerialName("email") var email: String? = null,
)
