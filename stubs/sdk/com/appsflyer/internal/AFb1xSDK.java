// Stand-in for an AppsFlyer SDK internal (the name is the SDK's own shrunk one): does nothing.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFb1xSDK {
    public static void a(AFb1xSDK sdk, Context context, Intent intent) { }
}
