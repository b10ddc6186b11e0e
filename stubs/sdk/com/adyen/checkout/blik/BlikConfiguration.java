// Stand-in for the Adyen SDK: the Blik component's configuration.
package com.adyen.checkout.blik;

import android.content.Context;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.core.api.Environment;

public class BlikConfiguration extends Configuration {
    BlikConfiguration(Builder builder) { super(builder); }

    public static class Builder extends BaseConfigurationBuilder<BlikConfiguration> {
        public Builder(Context context, String clientKey) { super(context, clientKey); }

        @Override
        public Builder setEnvironment(Environment environment) { super.setEnvironment(environment); return this; }

        @Override
        public BlikConfiguration build() { return new BlikConfiguration(this); }
    }
}
