/*
 * Constant warning that SetUserIdTask logs when the user id is null or blank; in that case no user
 * id is stored.
 */
package app.messages;

public final class NullUserIdLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NullUserIdLog INSTANCE = new NullUserIdLog();

    @Override
    public final Object invoke() {
        return "userId passed to changeUser was null or empty. The current user will remain the active user.";
    }

    public NullUserIdLog() {
        super(0);
    }
}
