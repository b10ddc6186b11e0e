// Stand-in for the Facebook SDK: its settings object (Kotlin object, so callers pass FacebookSdk itself).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static final FacebookSdk INSTANCE = new FacebookSdk();
    private static boolean limitEventAndDataUsage;

    private FacebookSdk() { }

    public static boolean getLimitEventAndDataUsage(Context context) { return limitEventAndDataUsage; }

    public static void setLimitEventAndDataUsage(Context context, boolean limit) { limitEventAndDataUsage = limit; }
}
