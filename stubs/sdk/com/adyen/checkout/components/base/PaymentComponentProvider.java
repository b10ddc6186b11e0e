// Stand-in for the Adyen SDK: makes payment components and answers availability (from the test hook).
package com.adyen.checkout.components.base;

import android.app.Application;
import androidx.lifecycle.ViewModelStoreOwner;
import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.StandIn;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import java.util.function.BiFunction;

public class PaymentComponentProvider<T, C extends Configuration> {
    private final BiFunction<PaymentMethod, C, T> factory;

    public PaymentComponentProvider(BiFunction<PaymentMethod, C, T> factory) { this.factory = factory; }

    /**
     * Builds a new component on each call and ignores the owner, where the SDK reuses one
     * component per ViewModelStoreOwner.
     */
    public T get(ViewModelStoreOwner owner, PaymentMethod paymentMethod, C configuration) {
        return factory.apply(paymentMethod, configuration);
    }

    public void isAvailable(Application application, final PaymentMethod paymentMethod, final C configuration,
            final ComponentAvailableCallback<C> callback) {
        StandIn.post(() -> callback.onAvailabilityResult(StandIn.isPaid(), paymentMethod, configuration));
    }
}
