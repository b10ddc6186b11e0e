/*
 * Constant message for a purchase with invalid properties that is not logged as a custom event;
 * one shared INSTANCE is enough.
 */
package app.messages;

public final class InvalidPurchaseLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final InvalidPurchaseLog INSTANCE = new InvalidPurchaseLog();

    @Override
    public final Object invoke() {
        return "Purchase logged with invalid properties. Not logging custom event to Braze.";
    }

    public InvalidPurchaseLog() {
        super(0);
    }
}
