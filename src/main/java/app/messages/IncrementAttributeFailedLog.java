/*
 * Holds an attribute key and an increment amount and renders both into the failure message for a
 * custom attribute increment.
 */
package app.messages;

public final class IncrementAttributeFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $attributeKey;
    public final int $amount;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Failed to increment custom attribute ");
        sb.append(this.$attributeKey);
        sb.append(" by ");
        // append(int) writes the decimal form, so key "visits" and amount -2 give "Failed to
        // increment custom attribute visits by -2.".
        sb.append(this.$amount);
        sb.append('.');
        return sb.toString();
    }

    public IncrementAttributeFailedLog(String attributeKey, int amount) {
        super(0);
        this.$attributeKey = attributeKey;
        this.$amount = amount;
    }
}
