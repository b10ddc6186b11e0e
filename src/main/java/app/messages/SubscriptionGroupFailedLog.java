package app.messages;

public final class SubscriptionGroupFailedLog extends pl.l_2 implements ol.a_2 {
    public final String $groupId;

    @Override
    public final Object invoke() {
        // A null group id shows up as the text null here.
        return "Failed to add user to subscription group " + this.$groupId;
    }

    public SubscriptionGroupFailedLog(String groupId) {
        super(0);
        this.$groupId = groupId;
    }
}
