/*
 * Message builder for a failed email subscription change. Invoke adds the subscription type to the
 * fixed prefix.
 */
package app.messages;

import com.appboy.enums.NotificationSubscriptionType;

public final class EmailSubscriptionFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NotificationSubscriptionType $subscriptionType;

    @Override
    public final Object invoke() {
        // Concatenation uses the type's toString to produce the text, and a null type prints as
        // "null".
        return "Failed to set email notification subscription to: " + this.$subscriptionType;
    }

    public EmailSubscriptionFailedLog(NotificationSubscriptionType notificationSubscriptionType) {
        super(0);
        this.$subscriptionType = notificationSubscriptionType;
    }
}
