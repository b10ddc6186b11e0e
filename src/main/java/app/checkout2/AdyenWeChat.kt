package app.checkout2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WeChat Pay through Adyen; [payload] is the payment method's Adyen JSON.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.WeChat")
class AdyenWeChat(
    val payload: String
) : PaymentState()
