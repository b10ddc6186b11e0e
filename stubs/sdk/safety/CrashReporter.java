// Stand-in for the Facebook SDK's CrashShieldHandler (shrunk in the app build): no class is ever
// disabled, and a caught throwable is only logged (nothing is sent).
package safety;

import android.util.Log;

public final class CrashReporter {
    private CrashReporter() {
    }

    public static boolean isDisabled(Class<?> owner) {
        return false;
    }

    public static void report(Class<?> owner, Throwable throwable) {
        Log.w("CrashReporter", owner.getName(), throwable);
    }
}
