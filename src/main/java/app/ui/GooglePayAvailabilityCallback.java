/*
 * Receives the Adyen Google Pay availability result for the checkout screen and passes it on.
 */
package app.ui;

import com.adyen.checkout.googlepay.GooglePayConfiguration;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import androidx.core.util.Consumer;

public final class GooglePayAvailabilityCallback implements ComponentAvailableCallback<GooglePayConfiguration> {
    public final Consumer consumer;
    public final CheckoutOverviewFragment fragment;
    public final PaymentMethods paymentMethods;

    public GooglePayAvailabilityCallback(CheckoutOverviewFragment checkoutOverviewFragmentVal, PaymentMethods paymentMethodsVal, Consumer googlePayConsumerVal) {
        this.fragment = checkoutOverviewFragmentVal;
        this.paymentMethods = paymentMethodsVal;
        this.consumer = googlePayConsumerVal;
    }

    @Override
    public final void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, GooglePayConfiguration configuration) {
        if (isAvailable) {
            // Google Pay becomes the default payment method only when available; otherwise the
            // previous default stays.
            this.fragment.getCheckoutViewModel().defaultPaymentMethod = this.paymentMethods;
        }
        // The flag reaches the consumer in both outcomes, and only after the default has been
        // updated, so the consumer already sees the new default. The paymentMethod and
        // configuration arguments are ignored.
        this.consumer.accept(isAvailable);
    }
}
