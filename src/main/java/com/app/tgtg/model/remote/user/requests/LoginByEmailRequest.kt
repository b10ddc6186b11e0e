/*
 * JSON body for an email and password login with a device type.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * deviceType has no default, so every caller must supply it.
 */
@Serializable
data class LoginByEmailRequest(
    @SerialName("device_type") var deviceType: String,
    @SerialName("email") var email: String? = null,
    @SerialName("password") var password: String? = null,
)
