package app.messages;

/**
 * Any non-null signature prints as <redacted>, and a null one prints as the text null.
 */
public final class ChangeUserAuthSignatureLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $signature;

    @Override
    public final Object invoke() {
        // The signature is a credential, so only whether one was given is logged.
        return "Set sdk auth signature on changeUser call: " + (this.$signature == null ? null : "<redacted>");
    }

    public ChangeUserAuthSignatureLog(String signature) {
        super(0);
        this.$signature = signature;
    }
}
