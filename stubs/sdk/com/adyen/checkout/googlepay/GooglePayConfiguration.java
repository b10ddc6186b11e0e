// Stand-in for the Adyen SDK: the Google Pay component's configuration.
package com.adyen.checkout.googlepay;

import android.content.Context;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.payments.Amount;
import com.adyen.checkout.core.api.Environment;

/**
 * Only the amount, merchant account, Google Pay environment and existing-payment-method flag can
 * be configured here, while the SDK's builder also takes settings such as allowed card networks
 * and address requirements.
 */
public class GooglePayConfiguration extends Configuration {
    private final Amount amount;
    private final String merchantAccount;
    private final int googlePayEnvironment;
    private final boolean existingPaymentMethodRequired;

    GooglePayConfiguration(Builder b) {
        super(b);
        amount = b.amount;
        merchantAccount = b.merchantAccount;
        googlePayEnvironment = b.googlePayEnvironment;
        existingPaymentMethodRequired = b.existingPaymentMethodRequired;
    }

    public Amount getAmount() { return amount; }
    public String getMerchantAccount() { return merchantAccount; }
    public int getGooglePayEnvironment() { return googlePayEnvironment; }
    public boolean isExistingPaymentMethodRequired() { return existingPaymentMethodRequired; }

    public static class Builder extends BaseConfigurationBuilder<GooglePayConfiguration> {
        Amount amount;
        String merchantAccount;
        int googlePayEnvironment = 3;
        boolean existingPaymentMethodRequired;

        public Builder(Context context, String clientKey) { super(context, clientKey); }

        public Builder setAmount(Amount amount) { this.amount = amount; return this; }
        public Builder setMerchantAccount(String merchantAccount) { this.merchantAccount = merchantAccount; return this; }
        public Builder setGooglePayEnvironment(int environment) { googlePayEnvironment = environment; return this; }
        public Builder setExistingPaymentMethodRequired(boolean required) { existingPaymentMethodRequired = required; return this; }

        @Override
        public Builder setEnvironment(Environment environment) { super.setEnvironment(environment); return this; }

        @Override
        public GooglePayConfiguration build() { return new GooglePayConfiguration(this); }
    }
}
