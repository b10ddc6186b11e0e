// Stand-in for the Adyen SDK: the backend environment (kept, never contacted).
package com.adyen.checkout.core.api;

public final class Environment {
    public static final Environment TEST = new Environment("https://checkoutshopper-test.adyen.com/checkoutshopper/");
    public static final Environment EUROPE = new Environment("https://checkoutshopper-live.adyen.com/checkoutshopper/");
    public static final Environment UNITED_STATES = new Environment("https://checkoutshopper-live-us.adyen.com/checkoutshopper/");
    public static final Environment AUSTRALIA = new Environment("https://checkoutshopper-live-au.adyen.com/checkoutshopper/");

    private final String baseUrl;

    public Environment(String baseUrl) { this.baseUrl = baseUrl; }

    public String getBaseUrl() { return baseUrl; }
}
