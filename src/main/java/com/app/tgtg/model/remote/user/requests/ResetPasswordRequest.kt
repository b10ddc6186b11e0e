/*
 * Serializable request body that holds an optional email, which is null unless it is set.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    @SerialName("email")
    var email: String? = null
)
