// Stand-in for the Braze SDK: its configuration provider, reading integer settings from the app's resources.
package com.braze.configuration;

import android.content.Context;

public class BrazeConfigurationProvider {
    protected final Context context;

    public BrazeConfigurationProvider(Context context) {
        this.context = context;
    }

    /** The integer resource named [key] in the app's package, or [defaultValue] when there is none. */
    public int getIntValue(String key, int defaultValue) {
        if (context == null) return defaultValue;
        int id = context.getResources().getIdentifier(key, "integer", context.getPackageName());
        return id == 0 ? defaultValue : context.getResources().getInteger(id);
    }
}
