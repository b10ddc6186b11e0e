package app.checkout

import android.view.View
import android.widget.Button
import app.checkout.authpayload.deleteCardCoroutine
import app.databinding.CheckoutBinding
import app.ui.FakePaymentMethodPopup
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.payment.PaymentMethods

/*
 * The call forms the reservation sheet's handlers use, over the sheet's and its view model's own
 * members.
 */

/** The fake-door popup while it shows. */
internal var CheckoutFragment2.fakeDoorDialog: FakePaymentMethodPopup?
    get() = dialogFragment
    set(value) {
        dialogFragment = value
    }

internal fun CheckoutFragment2.selectedQuantity(): Int = getSelectedQuantity()

/** Shows (or hides) the "maximum quantity" hint under the quantity picker. */
internal fun CheckoutFragment2.highlightQuantity(highlight: Boolean) {
    _binding?.tvMaxQuantity?.visibility = if (highlight) View.VISIBLE else View.INVISIBLE
}

internal fun CheckoutFragment2.showLoading() = showLoadingView()

/**
 * A method picked from the options list pays the order already reserved: the payment step opens
 * for it.
 */
internal fun CheckoutFragment2.startPayment(paymentMethods: PaymentMethods?) {
    if (paymentMethods == null) return
    orderCreatedAt = System.currentTimeMillis()
    showPaymentFragment(paymentMethods)
}

/** The sheet's reserve (buy) button. */
internal val CheckoutBinding.reserveButton: Button get() = btnBuy

internal fun EmbeddedCheckoutViewModel.selectPaymentMethod(paymentMethods: PaymentMethods?) {
    if (paymentMethods != null) setSelectedPaymentMethod(paymentMethods)
}

internal fun EmbeddedCheckoutViewModel.currentItem(): Item? = item

/** Forgets a saved card; the options list hears the outcome through loadingState. */
internal suspend fun EmbeddedCheckoutViewModel.deletePaymentMethod(paymentMethods: PaymentMethods, position: Int) =
    deleteCardCoroutine(paymentMethods, this, position)
