// Stand-in for the Adyen SDK: the test hook. Unless a test calls setPaid(true), components never
// offer a valid payment, Google Pay is unavailable and every action (redirect, QR, 3-D Secure, await)
// ends as a cancelled one (error callback); nothing reaches Adyen.
package com.adyen.checkout.components;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private static volatile boolean paid;

    private StandIn() { }

    public static void setPaid(boolean value) { paid = value; }

    public static boolean isPaid() { return paid; }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
