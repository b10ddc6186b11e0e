// Stand-in for the Adyen SDK: the Ideal component's configuration.
package com.adyen.checkout.ideal;

import android.content.Context;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.core.api.Environment;

public class IdealConfiguration extends Configuration {
    IdealConfiguration(Builder builder) { super(builder); }

    public static class Builder extends BaseConfigurationBuilder<IdealConfiguration> {
        public Builder(Context context, String clientKey) { super(context, clientKey); }

        @Override
        public Builder setEnvironment(Environment environment) { super.setEnvironment(environment); return this; }

        @Override
        public IdealConfiguration build() { return new IdealConfiguration(this); }
    }
}
