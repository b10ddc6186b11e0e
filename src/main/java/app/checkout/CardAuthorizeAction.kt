/*
 * Click action for the Adyen card form. It serializes the component's card payment method and
 * submits it with the selected payment type, which may be null here. The card is marked for
 * storing when the save checkbox is ticked or when the component already works on a stored payment
 * method.
 */
package app.checkout

import android.view.View
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class CardAuthorizeAction(
    val component: CardComponent,
    val state: CardComponentState,
    val fragment: CheckoutFragment,
    val zipcodeRequired: Boolean,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.clearErrors()
        val paymentMethod = PaymentMethodDetails.SERIALIZER.serialize(state.data.paymentMethod!!).toString()
        val paymentType = fragment.selection.paymentMethods?.paymentType?.name
        val payload = AuthorizationPayload(
            storeCard = fragment.cardBinding!!.saveCheckbox.isChecked || component.isStoredPaymentMethod,
            paymentType = paymentType,
            type = "adyenAuthorizationPayload",
            adyenAuthorizationPayload = paymentMethod,
        )
        // A zipcode is set only when the form needs one and the field holds text, so an empty
        // field leaves the payload's zipcode as it was built.
        if (zipcodeRequired && fragment.cardBinding!!.zipcodeField.text.toString().isNotEmpty()) {
            payload.zipcode = fragment.cardBinding!!.zipcodeField.text.toString()
        }
        fragment.submitAuthorization(payload)
    }
}
