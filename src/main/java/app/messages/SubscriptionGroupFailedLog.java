/*
 * Message builder for a failed addition to a subscription group; invoke adds the stored group id
 * after the prefix and prints "null" for null.
 */
package app.messages;

public final class SubscriptionGroupFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $groupId;

    @Override
    public final Object invoke() {
        return "Failed to add user to subscription group " + this.$groupId;
    }

    public SubscriptionGroupFailedLog(String groupId) {
        super(0);
        this.$groupId = groupId;
    }
}
