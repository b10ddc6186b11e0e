/*
 * Decodes an email-update response; emailUpdated is an integer, and absent keys default to zero or
 * null.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateEmailResult(
    @SerialName("email_updated")
    var emailUpdated: Int = 0,
    var msg: String? = null,
    @SerialName("status_code")
    var statusCode: Int = 0
)
