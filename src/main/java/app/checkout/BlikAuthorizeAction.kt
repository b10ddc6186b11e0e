/*
 * Click action for the BLIK payment button. It clears shown errors, serializes the Adyen
 * component's BLIK payment method to a JSON string and submits it to the fragment as a payload of
 * type "adyenAuthorizationPayload". Unlike the card actions it needs a payment type: the non-null
 * assertion throws when the selection has none.
 */
package app.checkout

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.BlikPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class BlikAuthorizeAction(
    val fragment: CheckoutFragment,
    val state: GenericComponentState<BlikPaymentMethod>,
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
