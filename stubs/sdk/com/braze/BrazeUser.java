// Stand-in for the Braze SDK: the current user's attributes, kept in memory.
package com.braze;

import com.appboy.enums.NotificationSubscriptionType;

public class BrazeUser {
    private final String userId;
    private String country;
    private NotificationSubscriptionType emailSubscription, pushSubscription;

    BrazeUser(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public boolean setCountry(String country) { this.country = country; return true; }
    public String getCountry() { return country; }

    public boolean setEmailNotificationSubscriptionType(NotificationSubscriptionType type) { emailSubscription = type; return true; }
    public NotificationSubscriptionType getEmailNotificationSubscriptionType() { return emailSubscription; }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) { pushSubscription = type; return true; }
    public NotificationSubscriptionType getPushNotificationSubscriptionType() { return pushSubscription; }

    /** A custom attribute of the user; accepted and dropped (the stand-in sends nothing). */
    public boolean setCustomUserAttribute(String key, boolean value) { return key != null; }
}
