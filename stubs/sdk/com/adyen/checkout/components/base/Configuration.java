// Stand-in for the Adyen SDK: base of component configurations.
package com.adyen.checkout.components.base;

import android.content.Context;
import com.adyen.checkout.core.api.Environment;

public abstract class Configuration {
    private final Environment environment;
    private final String clientKey;

    /**
     * Keeps only the environment and client key; the SDK's configuration also carries a shopper
     * locale.
     */
    protected Configuration(BaseConfigurationBuilder<?> builder) {
        this.environment = builder.environment;
        this.clientKey = builder.clientKey;
    }

    public Environment getEnvironment() { return environment; }
    public String getClientKey() { return clientKey; }

    public abstract static class BaseConfigurationBuilder<C extends Configuration> {
        protected final Context context;
        Environment environment = Environment.TEST;
        final String clientKey;

        protected BaseConfigurationBuilder(Context context, String clientKey) {
            this.context = context;
            this.clientKey = clientKey;
        }

        /** Subclasses narrow the return type, as the SDK's builders do. */
        public BaseConfigurationBuilder<C> setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public abstract C build();
    }
}
