// Stand-in for the Braze (Appboy) SDK: subscription states.
package com.appboy.enums;

public enum NotificationSubscriptionType { OPTED_IN, SUBSCRIBED, UNSUBSCRIBED }
