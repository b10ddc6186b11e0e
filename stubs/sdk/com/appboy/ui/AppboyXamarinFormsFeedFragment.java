// Stand-in for the Braze (Appboy) SDK: the feed fragment (never shown).
package com.appboy.ui;

public class AppboyXamarinFormsFeedFragment {
    /** The SDK's shrunk refresh lambda as the app's merged lambdas call it: does nothing. */
    public static void c(AppboyXamarinFormsFeedFragment fragment) { }
}
