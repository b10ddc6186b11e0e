/*
 * Serializable pair of store id and user id, written under the serial names store_id and user_id.
 */
package com.app.tgtg.model.remote.solbenia.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveHiddenStoreRequest
(
    @SerialName("store_id") var storeId: String?,
    @SerialName("user_id") var userId : String?

)
