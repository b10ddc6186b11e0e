// Stand-in for the Adyen SDK: the logo download task (downloads nothing).
package com.adyen.checkout.components.api;

import android.graphics.drawable.BitmapDrawable;

public class LogoConnectionTask {
    /** The SDK's shrunk result hand-off, as the app's merged lambdas name it: nothing to hand off. */
    public static void c(LogoConnectionTask task, BitmapDrawable drawable) { }
}
