/*
 * Reads an Adyen component's latest state on each pay tap, turns its payment method details into a
 * serialized authorization payload and hands it to the payment sheet's submitAuthorization, or
 * shows a payment error when the state has no details.
 */
package app.checkout

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

/** The pay button of an Adyen component: it sends the component's latest state as the payment. */
class PayClickListener(
    val fragment: CheckoutFragment,
    val state: GenericComponentState<*>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Clears earlier errors before either outcome below.
        fragment.clearErrors()
        val details = state.data.paymentMethod
        // Without payment method details there is nothing to serialize, so nothing is sent.
        if (details == null) {
            fragment.showPaymentError()
            return
        }
        // paymentType is null when the selection has no payment methods or they have no type.
        fragment.submitAuthorization(
            AuthorizationPayload(
                type = "adyenAuthorizationPayload",
                adyenAuthorizationPayload = PaymentMethodDetails.SERIALIZER.serialize(details).toString(),
                paymentType = fragment.selection.paymentMethods?.paymentType?.name,
            ),
        )
    }
}
