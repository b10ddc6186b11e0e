package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

import app.activity.result.ActivityResultContract;

public final class e_2 implements Runnable {

    public e_2(ActivityResultRegistry registry, int requestCode, ActivityResultContract.SyncResult result) {
        this.d = registry;
        this.b = requestCode;
        this.c = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // No key for this request code means the result is dropped; without a live callback the
        // result is kept as pending; otherwise it is delivered at most once.
        this.d.dispatchResult(this.b, this.c.getValue());
    }

    public final int b;
    public final ActivityResultRegistry d;
    public final ActivityResultContract.SyncResult c;
}
