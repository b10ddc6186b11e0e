/*
 * Holds an attribute key and, on invoke, returns the failure text for setting a custom attribute
 * array under that key.
 */
package app.messages;

public final class AttributeArrayFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $attributeKey;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to set custom attribute array with key: '");
        // Key "tags" yields "Failed to set custom attribute array with key: 'tags'.".
        sb.append(this.$attributeKey);
        sb.append("'.");
        return sb.toString();
    }

    public AttributeArrayFailedLog(String attributeKey) {
        super(0);
        this.$attributeKey = attributeKey;
    }
}
