// Stand-in for Firebase Cloud Messaging: answers a fixed local token, receives nothing.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    public static final String LOCAL_TOKEN = "local-stand-in-fcm-token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public Task<String> getToken() { return Tasks.forResult(LOCAL_TOKEN); }

    public Task<Void> deleteToken() { return Tasks.forResult(null); }

    // The SDK's own shrunk internal helpers, as the app's merged lambda classes call them.
    public static void d(FirebaseMessaging messaging, TaskCompletionSource<String> source) { source.trySetResult(LOCAL_TOKEN); }

    public static void b(FirebaseMessaging messaging) { }

    public static void f(FirebaseMessaging messaging) { }
}
