package androidx.activity;

import app.activity.result.ActivityResultContract;

public final class e_2 implements Runnable {

    public e_2(ComponentActivity.b registry, int requestCode, ActivityResultContract.SyncResult result) {
        this.d = registry;
        this.b = requestCode;
        this.c = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.activity.result.g registry = this.d;
        int requestCode = this.b;
        Object result = this.c.value;
        // No key for this request code means the result is dropped.
        String key = (String) registry.b.get(requestCode);
        if (key == null) {
            return;
        }
        androidx.activity.result.g.a_2 callbackHolder = (androidx.activity.result.g.a_2) registry.f.get(key);
        // Without a live callback, the result is kept in registry.g under the key.
        if (callbackHolder == null || callbackHolder.a == null) {
            registry.h.remove(key);
            registry.g.put(key, result);
            return;
        }
        androidx.activity.result.b_2 callback = callbackHolder.a;
        // Delivered only if the key was still in registry.e; removing it keeps delivery to once.
        if (registry.e.remove(key)) {
            callback.e(result);
        }
    }

    public final int b;
    public final ComponentActivity.b d;
    public final ActivityResultContract.SyncResult c;
}
