/*
 * Handles a tap on an entry in the payment options list. Only entries whose cardStatus is ACTIVE
 * do anything. A fake-door entry without vouchers opens the fake-door popup, showing its first
 * large icon and its name when present. Any other active entry is selected and starts payment if
 * the chosen quantity fits the stock. Every active tap is then logged with its method, provider
 * and order id.
 */
package app.checkout

import android.os.Bundle
import android.widget.Toast

import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentType

import analytics.AnalyticsAction
import app.ui.FakePaymentMethodPopup as FakeDoorPaymentDialog

import kotlin.jvm.internal.Lambda

class PaymentMethodChosenHandler(
    private val fragment: CheckoutFragment2,
) : Lambda<Unit>(1), (PaymentMethodWrapper) -> Unit {

    override fun invoke(paymentMethodWrapper: PaymentMethodWrapper) {
        if (paymentMethodWrapper.paymentMethods?.cardStatus == CardStatus.ACTIVE) {
            if (paymentMethodWrapper.paymentMethods?.paymentType == PaymentType.FAKE_DOOR && !paymentMethodWrapper.paymentMethods!!.hasVouchersEnabled) {
                val paymentMethods = paymentMethodWrapper.paymentMethods!!
                val bundle = Bundle()
                paymentMethods.icons?.largeIcons?.firstOrNull()?.url?.let {
                    bundle.putString("paymentMethodIcon", it)
                }
                paymentMethods.recurringInfo?.getDisplayValue(PaymentType.FAKE_DOOR)?.let {
                    bundle.putString("paymentMethodName", it)
                }
                val fakeDoorDialog = FakeDoorPaymentDialog()
                fakeDoorDialog.arguments = bundle
                fragment.fakeDoorDialog = fakeDoorDialog
                fakeDoorDialog.show(fragment.childFragmentManager, "ape_view")
            } else {
                fragment.viewModel.selectPaymentMethod(paymentMethodWrapper.paymentMethods)
                val paymentMethods = paymentMethodWrapper.paymentMethods
                val quantity = fragment.selectedQuantity()
                val item = fragment.viewModel.currentItem()
                // Example: a quantity of 3 with 2 available shows the toast naming 2 and
                // highlights the quantity instead of paying.
                if (quantity > (item?.itemsAvailable ?: 0)) {
                    val context = fragment.requireContext()
                    val message = String.format(
                        fragment.resources.getString(R.string.checkout_view_toast_voucher_not_applicable_for_quantity),
                        (fragment.viewModel.currentItem()?.itemsAvailable ?: 0).toString()
                    )
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    fragment.highlightQuantity(true)
                } else {
                    // The reserve button is disabled and the loader shown before payment starts,
                    // so the entry cannot start a second payment while the first runs.
                    fragment.binding!!.reserveButton.isEnabled = false
                    fragment.showLoading()
                    fragment.startPayment(paymentMethods)
                }
            }

            // Logged after either branch, including when only the popup opened. paymentMethods!!
            // holds here because cardStatus was ACTIVE.
            val paymentMethod = paymentMethodWrapper.paymentMethods!!
            val orderAnalyticsId = fragment.viewModel.orderId
            fragment.eventTrackingManager.trackEventWithProperties(
                AnalyticsAction.ACTION_PAYMENT_METHOD_SELECTED_FROM_LIST,
                mapOf(
                    Pair("Payment_Method", paymentMethod.paymentType?.name),
                    Pair("Payment_Provider", paymentMethod.paymentProvider),
                    Pair("Order_Id", orderAnalyticsId),
                    Pair(
                        "Is_Default_Payment_Method",
                        fragment.viewModel.defaultPaymentMethod != null
                    ),
                    Pair(
                        "Is_Saved_Payment_Method ",
                        paymentMethod.providerType?.equals("adyenSavedPaymentMethod")
                    ),
                    Pair(
                        "Manufacturers_Item",
                        fragment.viewModel.isManufacturerItem
                    )
                )
            )
        }
    }
}
