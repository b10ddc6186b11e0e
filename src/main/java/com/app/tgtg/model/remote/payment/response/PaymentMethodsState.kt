package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The outcome of loading the payment methods for checkout. SUCCESS shows the list; the others
 * make the checkout show a generic error, load the methods again, say that no method is
 * available, or say that the user's country is not supported.
 */
@Serializable
enum class PaymentMethodsState {
    @SerialName("SUCCESS")
    SUCCESS,
    @SerialName("ERROR")
    ERROR,
    @SerialName("RELOAD")
    RELOAD,
    @SerialName("NO_AVAILABLE_METHODS")
    NO_AVAILABLE_METHODS,
    @SerialName("USER_COUNTRY_NOT_SUPPORTED")
    USER_COUNTRY_NOT_SUPPORTED
}
