package app.checkout

import android.view.View
import app.braintree.PaymentResultCallback
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import com.braintreepayments.cardform.view.CardForm

class CardFormSubmitAction(
    val fragment: CheckoutFragment,
    val cardForm: CardForm,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.clearErrors()
        // A new request is built on each tap. The setters store empty fields as null and split
        // the "month/year" date back into month and year.
        val cardRequest = Card()
        cardRequest.setNumber(cardForm.cardNumber)
        cardRequest.setExpirationDate(cardForm.expirationMonth + "/" + cardForm.expirationYear)
        cardRequest.setCvv(cardForm.cvv)
        // A new client is created on every submit and kept on the fragment.
        fragment.cardClient = CardClient(fragment.braintreeClient)
        fragment.cardClient?.let {
            // The outcome is delivered to PaymentResultCallback for this fragment.
            it.tokenize(cardRequest, PaymentResultCallback(fragment))
        }
    }
}
