package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment methods offered for an item, or the user's saved ones, with the providers' client
 * set-up (the Braintree client token comes from here) and, when the methods cannot be offered,
 * the reason.
 */
@Serializable
data class PaymentMethodsResponse(
    @SerialName("payment_methods")
    val paymentMethods: ArrayList<PaymentMethods>? = null,
    @SerialName("provider_response")
    val providerResponse: List<ProviderResponse>? = null,
    @SerialName("state")
    val state: PaymentMethodsState? = null
)
