package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to entering an email: "TERMS" for an unknown address (sign up first), "WAIT" with a
 * polling id while the login mail is out, "PARTNER" with the web login page of a store account.
 */
@Serializable
data class EmailAuthenticateResponse(
    @SerialName("state")
    val state: String? = null,
    @SerialName("polling_id")
    val pollingId: String? = null,
    @SerialName("partner_url")
    val partnerUrl: String? = null,
)
