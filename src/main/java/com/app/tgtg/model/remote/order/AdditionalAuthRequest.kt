package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A further authorization of a payment that asked for one (3DS and the like).
 */
@Serializable
data class AdditionalAuthRequest(
    @SerialName("return_url")
    val returnUrl: String? = null,
    @SerialName("authorization")
    val authorization: Authorization
)
