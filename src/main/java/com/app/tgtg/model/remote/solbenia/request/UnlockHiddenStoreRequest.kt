/*
 * Serializable code and user id; the code property is written under the serial name unlock_code.
 */
package com.app.tgtg.model.remote.solbenia.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnlockHiddenStoreRequest
(
    @SerialName("unlock_code") var code: String?,
    @SerialName("user_id") var userId: String?

)
