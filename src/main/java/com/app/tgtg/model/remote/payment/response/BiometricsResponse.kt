package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a payment must be confirmed with biometrics, and the challenge to sign when it must.
 */
@Serializable
data class BiometricsResponse(
    @SerialName("payment_id")
    val paymentId: String? = null,
    @SerialName("biometrics_required")
    val biometricsRequired: Boolean = false,
    @SerialName("challenge")
    val challenge: String? = null,
    // The id of the card just saved for biometric payment (JSON name guessed).
    @SerialName("saved_payment_method_identifier")
    val savedPaymentMethodIdentifier: String? = null,
)
