package app.checkout2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new Bancontact card, entered in the Adyen card form.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.BcmcCard")
class AdyenBcmcCard(
    @Contextual val paymentMethod: PaymentMethod,
) : PaymentState()
