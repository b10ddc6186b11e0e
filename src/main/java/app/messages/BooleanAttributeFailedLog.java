/*
 * Builds the failure message for a custom boolean attribute from the stored key and ends it with a
 * period.
 */
package app.messages;

public final class BooleanAttributeFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $attributeKey;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to set custom boolean attribute ");
        sb.append(this.$attributeKey);
        // Key "vip" gives "Failed to set custom boolean attribute vip."; unlike the array message,
        // the key is not quoted.
        sb.append('.');
        return sb.toString();
    }

    public BooleanAttributeFailedLog(String attributeKey) {
        super(0);
        this.$attributeKey = attributeKey;
    }
}
