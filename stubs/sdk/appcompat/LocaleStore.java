// Stand-in for AppCompat's AppLocalesStorageHelper (library internal, shrunk in the app build): the
// app-locales record AppCompat keeps in the app's files.
package appcompat;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class LocaleStore {
    static final String RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private LocaleStore() {
    }

    /** The stored language tags, "" when nothing is stored. */
    public static String readStoredTags(Context context) {
        try (FileInputStream in = context.openFileInput(RECORD_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
