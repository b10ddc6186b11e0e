package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The Java callers' name for the permission check of {@link ContextCompat}. */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** {@link android.content.pm.PackageManager#PERMISSION_GRANTED} (0) when [permission] is granted. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
