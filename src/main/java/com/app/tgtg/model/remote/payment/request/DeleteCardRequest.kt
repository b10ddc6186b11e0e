/*
 * Request body identifying a stored card to delete, serialized to JSON.
 */
package com.app.tgtg.model.remote.payment.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Also Parcelable, so it can travel in a Bundle; cardIdentifier goes out under the provider_token
 * key, and every field may be null.
 */
@Parcelize
@Serializable
data class DeleteCardRequest(
    @SerialName("payment_provider")
    val paymentProvider: String?,
    @SerialName("provider_token")
    val cardIdentifier: String?,
    @SerialName("user_id")
    val userId: String?
): Parcelable
