/*
 * Static one-line wrappers: one removes bubble metadata from a notification builder by passing
 * null, and one sets whether a biometric prompt requires explicit confirmation.
 */
package platform;

import android.app.Notification;
import android.hardware.biometrics.BiometricPrompt;

public final class NotificationHelper {

    public static void clearBubbleMetadata(Notification.Builder notification) {
        notification.setBubbleMetadata(null);
    }

    public static void setConfirmationNeeded(
            BiometricPrompt.Builder biometricPromptBuilder,
            boolean confirmationRequired) {
        biometricPromptBuilder.setConfirmationRequired(confirmationRequired);
    }

}
