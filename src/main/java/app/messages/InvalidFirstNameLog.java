/*
 * Constant message for a rejected empty first name. It is shared through INSTANCE because it
 * carries no data about the rejected value.
 */
package app.messages;

public final class InvalidFirstNameLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final InvalidFirstNameLog INSTANCE = new InvalidFirstNameLog();

    @Override
    public final Object invoke() {
        return "Invalid first name parameter: first name is required to be non-empty. Not setting first name.";
    }

    public InvalidFirstNameLog() {
        super(0);
    }
}
