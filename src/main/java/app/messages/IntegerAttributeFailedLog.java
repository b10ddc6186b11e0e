/*
 * Stores an attribute key and, on invoke, returns the failure text for setting a custom integer
 * attribute.
 */
package app.messages;

public final class IntegerAttributeFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $attributeKey;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to set custom integer attribute ");
        sb.append(this.$attributeKey);
        // Key "age" yields "Failed to set custom integer attribute age."; the attempted value is
        // not part of the message.
        sb.append('.');
        return sb.toString();
    }

    public IntegerAttributeFailedLog(String attributeKey) {
        super(0);
        this.$attributeKey = attributeKey;
    }
}
