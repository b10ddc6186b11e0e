/*
 * Constant message for a failure to log a push notification action click, shared through the
 * stateless INSTANCE.
 */
package app.messages;

public final class PushActionFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PushActionFailedLog INSTANCE = new PushActionFailedLog();

    @Override
    public final Object invoke() {
        return "Failed to log push notification action clicked.";
    }

    public PushActionFailedLog() {
        super(0);
    }
}
