/*
 * Deferred task that passes a user id and an attribute value to getUdm...().i().b only when the id
 * has text and the value is non-null. If either check fails, the call is skipped silently with no
 * log.
 */
package app.messages;

public final class UserAttributeTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final bo.app.o1_2 $attributeValue;
    public final com.braze.Braze this$0;
    public final String $userId;

    @Override
    public final Object invoke() {
        String str = this.$userId;
        // The null test short-circuits before isBlank is reached; an id of " " or a null value
        // both skip the call.
        if (!(str == null || kotlin.text.StringsKt.isBlank(str)) && this.$attributeValue != null) {
            this.this$0.getUdm$android_sdk_base_release().i().b(this.$userId, this.$attributeValue);
        }
        return kotlin.Unit.INSTANCE;
    }

    public UserAttributeTask(String userId, bo.app.o1_2 attributeValue, com.braze.Braze sdk) {
        super(0);
        this.$userId = userId;
        this.$attributeValue = attributeValue;
        this.this$0 = sdk;
    }
}
