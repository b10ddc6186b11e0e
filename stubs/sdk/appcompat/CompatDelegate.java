// Stand-in for AppCompat's AppCompatDelegate locale bookkeeping (package-private statics in the
// library, shrunk in the app build), as used by the stored-locales sync step (androidx.activity.g kind 1).
package appcompat;

import android.content.Context;
import android.os.LocaleList;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;

import locale.Locales;

public abstract class CompatDelegate {
    /** The application context the sync step was given. */
    public static Context appContext;
    /** The locales the app asked for, null until set. */
    public static Locales requestedLocales;
    /** Set once the stored locales have been checked. */
    public static boolean localesChecked;
    public static final Object lock = new Object();
    /** The live delegates, weakly held. */
    public static final ArraySet<WeakReference<CompatDelegate>> delegates = new ArraySet<>();

    /** Re-applies the requested locales to this delegate's activity. */
    public abstract boolean apply();

    /** The platform locale manager; the stand-in has none. */
    public static Object localeManager() {
        return null;
    }

    /** Calls on the platform locale manager (API 33). */
    public static final class LocaleManagerCalls {
        private LocaleManagerCalls() {
        }

        public static LocaleList getLocales(Object manager) {
            return ((android.app.LocaleManager) manager).getApplicationLocales();
        }

        public static void setLocales(Object manager, LocaleList locales) {
            ((android.app.LocaleManager) manager).setApplicationLocales(locales);
        }
    }

    /** Calls on the platform LocaleList (API 24). */
    public static final class LocaleListCalls {
        private LocaleListCalls() {
        }

        public static LocaleList forLanguageTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }
}
