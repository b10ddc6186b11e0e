/*
 * Static one-line wrappers, each forwarding to a single platform method. They set whether
 * system-generated contextual actions are allowed on a notification, query a channel's bubble
 * support, allow the device credential on a biometric prompt, and bind a service with an Executor.
 * These methods exist only on newer platform releases, and nothing here checks the version.
 */
package platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.biometrics.BiometricPrompt;

import java.util.concurrent.Executor;

public final class NotificationCompatApi {

    public static void setContextualActionsAllowed(
            Notification.Builder notification, boolean allowGeneratedReplies) {
        notification.setAllowSystemGeneratedContextualActions(allowGeneratedReplies);
    }

    public static void checkBubbleSupport(NotificationChannel notificationChannel) {
        notificationChannel.canBubble();
    }

    public static void setCredentialAllowed(
            BiometricPrompt.Builder biometricPromptBuilder,
            boolean credentialAllowed) {
        biometricPromptBuilder.setDeviceCredentialAllowed(credentialAllowed);
    }

    public static boolean bindServiceCompat(
            int flags,
            Context context,
            Intent service,
            ServiceConnection conn,
            Executor executor) {
        // The argument order is rearranged into the platform's order (intent, flags, executor,
        // connection). The platform's boolean from bindService is returned unchanged.
        return context.bindService(service, flags, executor, conn);
    }

}
