package app.checkout

import androidx.lifecycle.Observer
import app.util.HttpErrors
import app.widget.favourites.FavouritesWidgetHelper
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.BlikPaymentMethod
import com.app.tgtg.model.remote.payment.PaymentType

/**
 * The BLIK component's state: the pay button is enabled only while the entered code is valid, and
 * its click handler is rebound on each update so it sends the latest state.
 */
class BlikStateObserver(val fragment: CheckoutFragment) : Observer<GenericComponentState<BlikPaymentMethod>> {
    override fun onChanged(value: GenericComponentState<BlikPaymentMethod>) {
        val binding = fragment.binding ?: return
        if (fragment.view == null) return
        binding.btnPay.isEnabled = value.isValid
        fragment.setPayButtonTitle(PaymentType.BLIK.titleResId, FavouritesWidgetHelper.formatPrice(fragment.totalPrice(), 1))
        fragment.showPayButton()
        HttpErrors.setOnClick(binding.btnPay, BlikAuthorizeAction(fragment, value))
    }
}
