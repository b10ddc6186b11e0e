/*
 * Message builder for a failed email update; invoke adds the stored address after the prefix, and
 * a null address prints as "null".
 */
package app.messages;

public final class EmailFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $email;

    @Override
    public final Object invoke() {
        return "Failed to set email to: " + this.$email;
    }

    public EmailFailedLog(String email) {
        super(0);
        this.$email = email;
    }
}
