// Stand-in for the Braze SDK: its logger, writing to android.util.Log.
package com.braze.support;

import android.util.Log;
import kotlin.jvm.functions.Function0;

public final class BrazeLogger {
    public static final BrazeLogger INSTANCE = new BrazeLogger();

    public enum Priority {
        E(Log.ERROR), V(Log.VERBOSE), I(Log.INFO), W(Log.WARN), D(Log.DEBUG);

        final int level;

        Priority(int level) { this.level = level; }
    }

    private static int logLevel = Log.INFO;

    private BrazeLogger() { }

    /** The lowest android.util.Log priority written. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    /** The SDK's brazelog(source) { message } with its defaults: debug priority, no throwable. */
    public static void brazelog(Object source, Function0<String> message) {
        brazelog(source, Priority.D, null, false, message);
    }

    /** Static like the SDK's @JvmStatic member, so both BrazeLogger.brazelog and INSTANCE.brazelog compile. */
    public static void brazelog(Object source, Priority priority, Throwable throwable, boolean alwaysLogToLogcat, Function0<String> message) {
        int level = priority == null ? Log.DEBUG : priority.level;
        if (level < logLevel && !alwaysLogToLogcat) return;
        String tag = "Braze v" + (source == null ? "" : " " + source.getClass().getSimpleName());
        String text = String.valueOf(message == null ? null : message.invoke());
        Log.println(priority == null ? Log.DEBUG : priority.level, tag, throwable == null ? text : text + "\n" + Log.getStackTraceString(throwable));
    }
}
