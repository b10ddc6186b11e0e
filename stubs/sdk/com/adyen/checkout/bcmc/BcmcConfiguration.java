// Stand-in for the Adyen SDK: the Bcmc component's configuration.
package com.adyen.checkout.bcmc;

import android.content.Context;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.core.api.Environment;

public class BcmcConfiguration extends Configuration {
    BcmcConfiguration(Builder builder) { super(builder); }

    public static class Builder extends BaseConfigurationBuilder<BcmcConfiguration> {
        public Builder(Context context, String clientKey) { super(context, clientKey); }

        @Override
        public Builder setEnvironment(Environment environment) { super.setEnvironment(environment); return this; }

        @Override
        public BcmcConfiguration build() { return new BcmcConfiguration(this); }
    }
}
