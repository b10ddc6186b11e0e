// Stand-in for the Facebook SDK: routes activity results to registered callbacks (none ever succeed).
package com.facebook;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() { return new Impl(); }
    }

    /** The factory's manager: keeps one callback per request code. */
    final class Impl implements CallbackManager {
        final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

        public void register(int requestCode, FacebookCallback<?> callback) { callbacks.put(requestCode, callback); }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            FacebookCallback<?> cb = callbacks.remove(requestCode);
            if (cb == null) return false;
            cb.onCancel();
            return true;
        }
    }
}
