package app.checkout

import android.text.TextUtils
import android.view.View
import app.braintree.PaymentResultCallback
import com.braintreepayments.cardform.view.CardForm

class CardFormSubmitAction(
    val fragment: PaymentFragment,
    val cardForm: CardForm,
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.clearErrors()
        // A new request is built on each tap.
        val cardRequest = com.braintreepayments.api.c0()

        // Send only what the user entered
        val number = cardForm.cardNumber
        // An empty field is left null rather than sent as an empty string.
        if (TextUtils.isEmpty(number)) {
            cardRequest.f = null
        } else {
            cardRequest.f = number
        }
        val date = cardForm.expirationMonth + "/" + cardForm.expirationYear
        if (TextUtils.isEmpty(date)) {
            cardRequest.j = null
            cardRequest.k = null
        } else {
            // Month and year are split back out; for example, "month/year" gives the month first
            // and the year second.
            val dateComponents = date.split("/").dropLastWhile { it.isEmpty() }
            cardRequest.j = dateComponents[0]
            // The second part is assigned only when the split yields one.
            if (dateComponents.size > 1) {
                cardRequest.k = dateComponents[1]
            }
        }
        val cvv = cardForm.cvv
        // An empty CVV is left null.
        if (TextUtils.isEmpty(cvv)) {
            cardRequest.i = null
        } else {
            cardRequest.i = cvv
        }
        // A new client is created on every submit and kept on the fragment.
        fragment.cardClient = com.braintreepayments.api.e0(fragment.braintreeClient)
        fragment.cardClient?.let {
            // The outcome is delivered to PaymentResultCallback for this fragment.
            it.a.c(com.braintreepayments.api.d0_2(it, PaymentResultCallback(fragment), cardRequest))
        }
    }
}
