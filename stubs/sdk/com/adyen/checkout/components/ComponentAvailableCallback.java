// Stand-in for the Adyen SDK: the answer to "is this payment method available?".
package com.adyen.checkout.components;

import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public interface ComponentAvailableCallback<C extends Configuration> {
    void onAvailabilityResult(boolean isAvailable, PaymentMethod paymentMethod, C config);
}
