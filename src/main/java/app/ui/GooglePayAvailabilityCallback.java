package app.ui;

import androidx.fragment.app.o_2;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import androidx.core.util.Consumer;

/**
 * Reports Google Pay availability to the consumer.
 */
public final class GooglePayAvailabilityCallback implements ComponentAvailableCallback {
    public final Consumer consumer;
    public final CheckoutOverviewFragment fragment;
    public final PaymentMethods paymentMethods;

    public GooglePayAvailabilityCallback(CheckoutOverviewFragment checkoutOverviewFragmentVal, PaymentMethods paymentMethodsVal, o_2 googlePayConsumerVal) {
        this.fragment = checkoutOverviewFragmentVal;
        this.paymentMethods = paymentMethodsVal;
        this.consumer = googlePayConsumerVal;
    }

    @Override
    public final void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, Configuration configuration) {
        if (isAvailable) {
            // Payment methods reach the view model only when available; otherwise the previous
            // value stays.
            this.fragment.getViewModel().paymentMethods = this.paymentMethods;
        }
        // The consumer receives the result whether or not it is available.
        this.consumer.accept(isAvailable);
    }
}
