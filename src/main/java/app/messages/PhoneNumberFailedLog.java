/*
 * Message builder for a failed phone number update; invoke adds the stored number after the
 * prefix, and null prints as "null".
 */
package app.messages;

public final class PhoneNumberFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $phoneNumber;

    @Override
    public final Object invoke() {
        return "Failed to set phone number to: " + this.$phoneNumber;
    }

    public PhoneNumberFailedLog(String phoneNumber) {
        super(0);
        this.$phoneNumber = phoneNumber;
    }
}
