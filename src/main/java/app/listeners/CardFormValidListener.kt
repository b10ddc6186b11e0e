package app.listeners

import app.checkout.CheckoutFragment
import com.braintreepayments.cardform.OnCardFormValidListener

/**
 * Hears the Braintree card form's validity. Kind 3 is the checkout's payment step: the pay button is
 * enabled only while the entered card is valid.
 */
class CardFormValidListener(val kind: Int, val fragment: CheckoutFragment) : OnCardFormValidListener {
    override fun onCardFormValid(valid: Boolean) {
        when (kind) {
            3 -> fragment.binding?.btnPay?.isEnabled = valid
            else -> {}
        }
    }
}
