// Stand-in for the Facebook SDK: its crash shield; nothing is ever marked crashing, throwables are dropped.
package com.facebook.internal.instrument.crashshield;

public final class CrashShieldHandler {
    private CrashShieldHandler() { }

    public static boolean isObjectCrashing(Object o) { return false; }

    public static void handleThrowable(Throwable t, Object o) { }
}
