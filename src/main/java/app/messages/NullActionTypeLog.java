/*
 * Constant warning about a null or blank action type; PurchaseLogTask logs INSTANCE from its third
 * validation branch.
 */
package app.messages;

public final class NullActionTypeLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NullActionTypeLog INSTANCE = new NullActionTypeLog();

    @Override
    public final Object invoke() {
        return "Action Type cannot be null or blank.";
    }

    public NullActionTypeLog() {
        super(0);
    }
}
