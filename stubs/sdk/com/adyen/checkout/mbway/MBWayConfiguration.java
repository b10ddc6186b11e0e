// Stand-in for the Adyen SDK: the MBWay component's configuration.
package com.adyen.checkout.mbway;

import android.content.Context;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.core.api.Environment;

public class MBWayConfiguration extends Configuration {
    MBWayConfiguration(Builder builder) { super(builder); }

    public static class Builder extends BaseConfigurationBuilder<MBWayConfiguration> {
        public Builder(Context context, String clientKey) { super(context, clientKey); }

        @Override
        public Builder setEnvironment(Environment environment) { super.setEnvironment(environment); return this; }

        @Override
        public MBWayConfiguration build() { return new MBWayConfiguration(this); }
    }
}
