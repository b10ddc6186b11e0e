package app.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adyen.AdyenConfig
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayConfiguration

/**
 * What the checkout builds its Adyen components with: the activity for the configurations and the
 * fragment that owns the components.
 */
class AdyenComponentFactory(val activity: FragmentActivity, val fragment: Fragment) {

    /**
     * The Google Pay configuration for [amount]. [existingPaymentMethodRequired] makes Google Pay
     * count as available only when the user's wallet already holds a usable card (the reservation
     * sheet asks so before offering the Google Pay button).
     */
    fun googlePayConfiguration(amount: Amount, existingPaymentMethodRequired: Boolean): GooglePayConfiguration =
        GooglePayConfiguration.Builder(activity, AdyenConfig.clientKey())
            .setAmount(amount)
            .setExistingPaymentMethodRequired(existingPaymentMethodRequired)
            .setEnvironment(AdyenConfig.environment())
            .build()

    /** The reservation sheet's name for [googlePayConfiguration]. */
    fun build(amount: Amount, existingPaymentMethodRequired: Boolean): GooglePayConfiguration =
        googlePayConfiguration(amount, existingPaymentMethodRequired)
}
