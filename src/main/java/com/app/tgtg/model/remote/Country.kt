package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A country the app operates in, from the app settings: its ISO code, its name in the user's
 * language and the links to its terms and privacy policy.
 */
@Serializable
data class Country(
    @SerialName("iso")
    var iso: String? = null,
    @SerialName("display_name")
    var displayName: String = "",
    @SerialName("terms_url")
    var termsUrl: String? = null,
    @SerialName("privacy_url")
    var privacyUrl: String? = null,
    // Whether users in this country are asked again to opt in to marketing; asked unless the
    // server says otherwise.
    @SerialName("prompt_for_new_opt_in")
    var promptForNewOptIn: Boolean = true,
)
