/*
 * Removes a payment method from the options list. It finds the wrapper's position in the
 * fragment's adapter and, in the model's coroutine scope, asks the model to delete that method at
 * that index.
 */
package app.checkout

import com.app.tgtg.model.remote.payment.PaymentMethodWrapper

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PaymentMethodsReadyHandler(
    private val fragment: CheckoutFragment2,
) : Lambda<Unit>(1), (PaymentMethodWrapper) -> Unit {

    override fun invoke(paymentMethodWrapper: PaymentMethodWrapper) {
        paymentMethodWrapper.paymentMethods?.let { paymentMethods ->
            val model = fragment.viewModel
            // paymentAdapter must already be set by loadPaymentMethods. indexOf returns -1 when
            // the wrapper is not in the list.
            val index = fragment.paymentAdapter!!.items.indexOf(paymentMethodWrapper)
            model.viewModelScope.launch {
                model.deletePaymentMethod(paymentMethods, index)
            }
        }
    }
}
