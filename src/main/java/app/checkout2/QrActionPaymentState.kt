/*
 * Serializable payment state wrapping an Adyen QR code action; encoding fails unless a contextual
 * serializer for that action type is registered.
 */
package app.checkout2

import com.adyen.checkout.components.model.payments.response.QrCodeAction
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.QrActionAction")
class QrActionPaymentState(@Contextual val action: QrCodeAction): PaymentState()
