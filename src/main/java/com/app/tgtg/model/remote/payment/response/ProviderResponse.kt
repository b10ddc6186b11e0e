/*
 * Carries a payment provider reply, decoded from JSON and passable between Android components
 * through Parcelable.
 */
package com.app.tgtg.model.remote.payment.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The snake_case JSON keys map onto these properties, and an absent key leaves its property null.
 */
@Serializable
@Parcelize
data class ProviderResponse(
        @SerialName("payment_provider")
        val provider: String? = null,
        @SerialName("braintree_client_token")
        val brainTreeToken: BrainTreeToken? = null) : Parcelable
