package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A business's request for help, answered at [email].
 */
@Serializable
data class BusinessSupportRequest(
    @SerialName("email")
    val email: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("subject")
    val subject: String? = null,
    @SerialName("message")
    val message: String? = null,
)
