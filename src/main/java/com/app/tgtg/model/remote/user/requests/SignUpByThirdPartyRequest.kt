package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Creates an account from a third-party sign-in.
 * @param auth [String] the provider's token.
 * @param registrationType [String] the provider, "GOOGLE" or "FACEBOOK".
 */
@Serializable
data class SignUpByThirdPartyRequest(
    @Required @SerialName("device_type") var deviceType: String? = "ANDROID",
    @SerialName("auth") var auth: String? = null,
    @SerialName("platform") var platform: String? = null,
    @SerialName("registration_type") var registrationType: String? = null,
    @SerialName("device_country") var deviceCountry: String? = null,
    @SerialName("request_opt_in_dialog") var requestOptInDialog: Boolean = false,
    @SerialName("app_version_compatible") var appVersionCompatible: Boolean = false,
)
