/*
 * Message builder for a failed first-name update; invoke adds the stored name after the prefix and
 * prints "null" when the name is null.
 */
package app.messages;

public final class FirstNameFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $firstName;

    @Override
    public final Object invoke() {
        return "Failed to set first name to: " + this.$firstName;
    }

    public FirstNameFailedLog(String firstName) {
        super(0);
        this.$firstName = firstName;
    }
}
