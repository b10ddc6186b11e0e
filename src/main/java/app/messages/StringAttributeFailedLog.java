/*
 * Stores an attribute key and, when invoked, renders the failure text for setting a custom string
 * attribute.
 */
package app.messages;

public final class StringAttributeFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $attributeKey;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to set custom string attribute ");
        sb.append(this.$attributeKey);
        // Key "city" yields "Failed to set custom string attribute city."; the value itself is not
        // printed.
        sb.append('.');
        return sb.toString();
    }

    public StringAttributeFailedLog(String attributeKey) {
        super(0);
        this.$attributeKey = attributeKey;
    }
}
