// Stand-in for androidx.core's LocaleListCompat as the app build sees it (its wrapped list is read
// directly by AppCompat's locale sync, which the public class does not allow).
package locale;

import android.os.LocaleList;

public final class Locales {
    public static final Locales empty = new Locales(new PlatformLocales(LocaleList.getEmptyLocaleList()));

    public final PlatformLocales impl;

    public Locales(PlatformLocales impl) {
        this.impl = impl;
    }

    /** The locales of a comma-separated tag list ("" gives none). */
    public static Locales forTags(String tags) {
        if (tags == null || tags.isEmpty()) {
            return empty;
        }
        return new Locales(new PlatformLocales(LocaleList.forLanguageTags(tags)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Locales && impl.equals(((Locales) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
