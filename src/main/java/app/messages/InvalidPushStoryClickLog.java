/*
 * Constant message that PurchaseRecordTask logs when its product id or currency code fails
 * validation; it is stateless and shared through INSTANCE.
 */
package app.messages;

public final class InvalidPushStoryClickLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final InvalidPushStoryClickLog INSTANCE = new InvalidPushStoryClickLog();

    @Override
    public final Object invoke() {
        return "Push story page click input was invalid. Not logging in-app purchase to Braze.";
    }

    public InvalidPushStoryClickLog() {
        super(0);
    }
}
