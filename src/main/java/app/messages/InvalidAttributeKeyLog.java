/*
 * Constant message for an attribute key rejected before it is added to an attribute array. It is
 * stateless, so it is shared through INSTANCE.
 */
package app.messages;

public final class InvalidAttributeKeyLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final InvalidAttributeKeyLog INSTANCE = new InvalidAttributeKeyLog();

    @Override
    public final Object invoke() {
        return "Custom attribute key was invalid. Not adding to attribute array.";
    }

    public InvalidAttributeKeyLog() {
        super(0);
    }
}
