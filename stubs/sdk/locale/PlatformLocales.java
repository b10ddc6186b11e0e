// Stand-in for androidx.core's LocaleListPlatformWrapper (library internal, shrunk in the app build).
package locale;

import android.os.LocaleList;

public final class PlatformLocales {
    public final LocaleList list;

    public PlatformLocales(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public String toTags() {
        return list.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlatformLocales && list.equals(((PlatformLocales) other).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
