// Stand-in for the Amplitude analytics SDK (com.amplitude:android-sdk): the shared client; sends nothing.
package com.amplitude.api;

public final class Amplitude {
    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    private Amplitude() { }

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
