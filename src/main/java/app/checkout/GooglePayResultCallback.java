/*
 * Receives Adyen's Google Pay availability result for CheckoutFragment2. When Google Pay is
 * available, it records the supplied payment method as the view model's default. In both cases it
 * passes the outcome as a Boolean to the stored consumer.
 */
package app.checkout;

import com.adyen.checkout.googlepay.GooglePayConfiguration;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.app.tgtg.model.remote.payment.PaymentMethods;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Consumer;

public final class GooglePayResultCallback implements ComponentAvailableCallback<GooglePayConfiguration> {
    public final CheckoutFragment2 fragment;
    public final PaymentMethods paymentMethods;
    /**
     * Receives the availability flag; with MultiActionConsumer kind 0 this decides which buy
     * button the checkout shows.
     */
    public final Consumer consumer;

    public GooglePayResultCallback(CheckoutFragment2 checkoutFragment2, PaymentMethods paymentMethods, Consumer multiActionConsumer) {
        this.fragment = checkoutFragment2;
        this.paymentMethods = paymentMethods;
        this.consumer = multiActionConsumer;
    }

    @Override
    public final void onAvailabilityResult(boolean z, PaymentMethod paymentMethod, GooglePayConfiguration configuration) {
        CheckoutFragment2 checkoutFragment2 = this.fragment;
        PaymentMethods paymentMethods = this.paymentMethods;
        Consumer consumer = this.consumer;
        int i = CheckoutFragment2.NO_REQUEST;
        Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
        Intrinsics.checkNotNullParameter(consumer, "$googlePayConsumer");
        Intrinsics.checkNotNullParameter(paymentMethod, "<anonymous parameter 1>");
        // Only a positive result writes the default, so an unavailable result leaves any earlier
        // default in place.
        if (z) {
            checkoutFragment2.getViewModel().defaultPaymentMethod = paymentMethods;
        }
        // The consumer is called in both cases, so the UI is updated even when Google Pay is
        // unavailable.
        consumer.accept(z ? Boolean.TRUE : Boolean.FALSE);
    }
}
