// Stand-in for the API-level check AppCompat's locale sync uses (library internal, shrunk).
package locale;

import android.os.Build;

public final class Platform {
    private Platform() {
    }

    /** Whether the platform has a LocaleManager (API 33, TIRAMISU). */
    public static boolean hasLocaleManager() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
