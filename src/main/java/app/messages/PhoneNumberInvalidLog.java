/*
 * Message builder for a phone number rejected because of its characters. The text lists the
 * allowed characters and then echoes the input, so "abc" appears at the end.
 */
package app.messages;

public final class PhoneNumberInvalidLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $phoneNumber;

    @Override
    public final Object invoke() {
        return "Phone number contains invalid characters (allowed are digits, spaces, or any of the following +.-()): " + this.$phoneNumber;
    }

    public PhoneNumberInvalidLog(String phoneNumber) {
        super(0);
        this.$phoneNumber = phoneNumber;
    }
}
