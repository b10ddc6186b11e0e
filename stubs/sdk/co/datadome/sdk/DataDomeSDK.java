// Stand-in for the DataDome SDK (not served): keeps its builder settings, protects nothing.
package co.datadome.sdk;

import android.app.Application;

public class DataDomeSDK {
    public static Builder with(Application application, String clientKey, String appVersion) {
        return new Builder(application, clientKey, appVersion);
    }

    public static class Builder {
        public final Application application;
        public final String clientKey;
        public final String appVersion;

        public Builder(Application application, String clientKey, String appVersion) {
            this.application = application;
            this.clientKey = clientKey;
            this.appVersion = appVersion;
        }
    }

    /** The SDK's (shrunk) event enum as the callers name it. */
    public enum a_2 {
        NULL_CONTEXT;

        public String a(String source) { return name() + ":" + source; }
    }
}
