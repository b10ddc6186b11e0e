/*
 * Holds one attribute key and, when invoked, returns the failure text for a custom attribute that
 * could not be added.
 */
package app.messages;

public final class AddAttributeFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $attributeKey;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to add custom attribute with key '");
        // Key "level" gives "Failed to add custom attribute with key 'level'." and a null key
        // prints as null.
        sb.append(this.$attributeKey);
        sb.append("'.");
        return sb.toString();
    }

    public AddAttributeFailedLog(String attributeKey) {
        super(0);
        this.$attributeKey = attributeKey;
    }
}
