/*
 * Static helpers for shallow JSON copying, string emptiness checks, instance-name normalization
 * and runtime permission checks. They hold no shared state, so each can be called independently
 * from any thread.
 */
package app.factory;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {

    /**
     * Returns null for null input and a fresh empty object when there are no keys. Otherwise it
     * copies the named top-level values into a new object, so nested objects and arrays stay
     * shared with the source. It returns null if construction throws.
     */
    public static JSONObject copyJson(JSONObject source) {
        JSONObject copy = null;

        if (source == null) {
            return null;
        } else if(source.length() == 0) {
            return new JSONObject();
        }


        JSONArray names;
        try {
            names = source.names();
        } catch (ArrayIndexOutOfBoundsException ex) {
            // Fall back to copying no keys
            Log.e("u3.w", ex.toString());
            names = null;
        }

        // If the names could not be read, the array is empty and the copy gets no keys.
        final String[] strings = new String[names == null ? 0 : names.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = names.optString(i);
        }

        try {
            copy = new JSONObject(source, strings);
        } catch (JSONException e) {
            Log.e("u3.w", e.toString());
        }

        return copy;

    }

    public static boolean isNullOrEmpty(String str) {

        return (str == null || str.length() == 0);
    }

    /**
     * Null or empty names map to "$default_instance", and the result is lowercased, for example
     * "Main" becomes "main".
     */
    public static String normalizeName(String name) {
        if(isNullOrEmpty(name) ) {
            name = "$default_instance";
        }
        return name.toLowerCase();
    }


    /**
     * Below API 23, permissions are granted at install time, so this returns true. Otherwise it
     * invokes checkSelfPermission by reflection, treats a result of 0 (PERMISSION_GRANTED) as
     * granted, and treats any exception as denied.
     */
    public static boolean hasPermission(Context context, String permission) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        try {
            // Runtime permissions are looked up reflectively
            Method checkSelfPermission = Activity.class.getMethod("checkSelfPermission", String.class);
            int result = Integer.parseInt(checkSelfPermission.invoke(context,permission).toString());
            if(result == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
