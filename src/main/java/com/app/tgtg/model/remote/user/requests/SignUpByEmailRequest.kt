package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Creates an account for a new email address.
 * @param deviceCountry [String] the ISO code of the country the user picked.
 * @param platform [String] the platform name, as PlatformInfo gives it.
 * @param requestOptInDialog whether the user still has to be asked about the newsletter.
 * @param appVersionCompatible whether this app version can finish the sign-up.
 */
@Serializable
data class SignUpByEmailRequest(
    @Required @SerialName("device_type") var deviceType: String? = "ANDROID",
    @SerialName("device_country") var deviceCountry: String? = null,
    @SerialName("platform") var platform: String? = null,
    @SerialName("email") var email: String? = null,
    @SerialName("request_opt_in_dialog") var requestOptInDialog: Boolean = false,
    @SerialName("app_version_compatible") var appVersionCompatible: Boolean = false,
)
