/*
 * Stores an attribute key and, when invoked, renders the failure text for a custom double
 * attribute.
 */
package app.messages;

public final class DoubleAttributeFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $attributeKey;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to set custom double attribute ");
        // Only the key is printed, not the value, so key "score" gives "Failed to set custom
        // double attribute score.".
        sb.append(this.$attributeKey);
        sb.append('.');
        return sb.toString();
    }

    public DoubleAttributeFailedLog(String attributeKey) {
        super(0);
        this.$attributeKey = attributeKey;
    }
}
