/*
 * Click action for the iDEAL payment button. It clears shown errors, serializes the Adyen
 * component's iDEAL payment method to a JSON string and submits it as a payload of type
 * "adyenAuthorizationPayload". The selection must carry a payment type: the non-null assertion
 * throws when it has none.
 */
package app.checkout

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.IdealPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class IdealAuthorizeAction(
    val fragment: CheckoutFragment,
    val state: GenericComponentState<IdealPaymentMethod>,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.clearErrors()
        val paymentMethod = PaymentMethodDetails.SERIALIZER.serialize(state.data.paymentMethod!!).toString()
        val paymentType = fragment.selection.paymentMethods?.paymentType!!.name
        fragment.submitAuthorization(
            AuthorizationPayload(
                type = "adyenAuthorizationPayload",
                adyenAuthorizationPayload = paymentMethod,
                paymentType = paymentType,
            ),
        )
    }
}
