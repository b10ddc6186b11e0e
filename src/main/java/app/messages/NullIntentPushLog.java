/*
 * Constant verbose message that PushClickHandler logs when it receives a null intent; in that case
 * no push click is recorded.
 */
package app.messages;

public final class NullIntentPushLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NullIntentPushLog INSTANCE = new NullIntentPushLog();

    @Override
    public final Object invoke() {
        return "Cannot logPushNotificationOpened with null intent. Not logging push click.";
    }

    public NullIntentPushLog() {
        super(0);
    }
}
