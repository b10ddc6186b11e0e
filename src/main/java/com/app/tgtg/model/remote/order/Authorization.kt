package com.app.tgtg.model.remote.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a payment: the payload, the provider it is meant for ("ADYEN", "BRAINTREE", ...) and
 * the URL the provider returns to after a redirect.
 */
@Serializable
@Parcelize
data class Authorization(
    @SerialName("authorization_payload")
    val authorization: AuthorizationPayload,
    @SerialName("payment_provider")
    val paymentProvider: String,
    @SerialName("return_url")
    val returnUrl: String? = null
) : Parcelable
