/*
 * One provider entry within PaymentMethodsRequest, pairing a provider name with its payment type
 * names.
 */
package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * braintreeSdkVersion can be set here per provider as well as on the enclosing request.
 */
@Serializable
data class PaymentMethodsRequestItem(
    @SerialName("provider")
    val provider: String,
    @SerialName("payment_types")
    val payment_types: List<String>,
    @SerialName("braintree_client_sdk_version")
    val braintreeSdkVersion: Int? = null,
)
