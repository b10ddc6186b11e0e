package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to signing up by email: "WAIT" with a polling id while the login mail is out, or
 * "AUTHENTICATED" with the login itself.
 */
@Serializable
data class EmailSignupResponse(
    @SerialName("state")
    val state: String? = null,
    @SerialName("polling_id")
    val pollingId: String? = null,
    @SerialName("login_response")
    val loginResponse: LoginResponse? = null,
)
