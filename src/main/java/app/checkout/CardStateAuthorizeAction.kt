/*
 * Click action that submits a card payment from a generic Adyen component state. It serializes the
 * card payment method and adds the selected payment type, which is null when none is selected. It
 * asks to store the card only when the save checkbox is ticked, and it attaches no zipcode.
 */
package app.checkout

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class CardStateAuthorizeAction(
    val fragment: CheckoutFragment,
    val state: GenericComponentState<CardPaymentMethod>,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.clearErrors()
        val paymentMethod = PaymentMethodDetails.SERIALIZER.serialize(state.data.paymentMethod!!).toString()
        val paymentType = fragment.selection.paymentMethods?.paymentType?.name
        val payload = AuthorizationPayload(
            storeCard = fragment.cardBinding!!.saveCheckbox.isChecked,
            paymentType = paymentType,
            type = "adyenAuthorizationPayload",
            adyenAuthorizationPayload = paymentMethod,
        )
        fragment.submitAuthorization(payload)
    }
}
