/*
 * JSON body asking to change the account email, sent under the new_email key.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailChangeRequest(@SerialName("new_email") val new_email: String)
