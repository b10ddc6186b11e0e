/*
 * Message builder for a failed push subscription change. Invoke adds the subscription type through
 * concatenation, so its toString decides the text and a null type prints "null".
 */
package app.messages;

import com.appboy.enums.NotificationSubscriptionType;

public final class PushSubscriptionFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NotificationSubscriptionType $subscriptionType;

    @Override
    public final Object invoke() {
        return "Failed to set push notification subscription to: " + this.$subscriptionType;
    }

    public PushSubscriptionFailedLog(NotificationSubscriptionType notificationSubscriptionType) {
        super(0);
        this.$subscriptionType = notificationSubscriptionType;
    }
}
