/*
 * Constant warning about a null or blank action id; PurchaseLogTask logs INSTANCE from its second
 * validation branch.
 */
package app.messages;

public final class NullActionIdLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NullActionIdLog INSTANCE = new NullActionIdLog();

    @Override
    public final Object invoke() {
        return "Action ID cannot be null or blank.";
    }

    public NullActionIdLog() {
        super(0);
    }
}
