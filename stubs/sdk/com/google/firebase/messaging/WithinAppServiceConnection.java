// Stand-in for Firebase Cloud Messaging's WithinAppServiceConnection: only its bind request (the
// intent handed to the messaging service and the completion of its processing).
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class WithinAppServiceConnection {
    public static final class BindRequest {
        public final Intent intent;
        private final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) { this.intent = intent; }

        /** Marks the intent as processed (also when it is given up after a timeout). */
        public void finish() { taskCompletionSource.trySetResult(null); }

        public Task<Void> getTask() { return taskCompletionSource.getTask(); }
    }
}
