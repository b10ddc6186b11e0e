/*
 * Message builder for a failed external id update; invoke adds the stored id after the prefix, and
 * a null id prints as "null".
 */
package app.messages;

public final class ExternalIdFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $externalId;

    @Override
    public final Object invoke() {
        return "Failed to set external id to: " + this.$externalId;
    }

    public ExternalIdFailedLog(String externalId) {
        super(0);
        this.$externalId = externalId;
    }
}
