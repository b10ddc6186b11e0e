// Stand-in for the Braze SDK: keeps what it is given (events, purchases, user, ids) in memory, sends nothing.
package com.braze;

import android.content.Context;
import android.content.Intent;
import com.braze.models.outgoing.BrazeProperties;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Braze {
    public static final Companion Companion = new Companion();
    private static Braze instance;

    private final bo.app.UserDependencyManager udm = new bo.app.UserDependencyManager();
    private final bo.app.m2_2 registrationDataProvider = new bo.app.m2_2();
    private final bo.app.UserDependencyManager.EventMessenger externalEventMessenger = new bo.app.UserDependencyManager.EventMessenger();
    private BrazeUser currentUser = new BrazeUser(null);
    private final List<Object[]> loggedEvents = new ArrayList<>();
    private String googleAdvertisingId;
    private boolean limitAdTracking;

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) instance = new Braze();
        return instance;
    }

    public BrazeUser getCurrentUser() { return currentUser; }

    public void changeUser(String userId) { changeUser(userId, null); }

    public void changeUser(String userId, String sdkAuthSignature) {
        if (userId == null || userId.trim().isEmpty()) return;
        if (!userId.equals(currentUser.getUserId())) currentUser = new BrazeUser(userId);
    }

    public void setGoogleAdvertisingId(String id, boolean limitAdTrackingEnabled) {
        googleAdvertisingId = id;
        limitAdTracking = limitAdTrackingEnabled;
    }

    public String getGoogleAdvertisingId() { return googleAdvertisingId; }

    public void logCustomEvent(String eventName, BrazeProperties properties) {
        synchronized (loggedEvents) { loggedEvents.add(new Object[] {eventName, properties}); }
    }

    public void logPurchase(String productId, String currencyCode, BigDecimal price, int quantity, BrazeProperties properties) {
        synchronized (loggedEvents) { loggedEvents.add(new Object[] {"purchase:" + productId, currencyCode, price, quantity, properties}); }
    }

    /** What was logged (events as {name, properties}, purchases as {"purchase:id", currency, price, quantity, properties}). */
    public List<Object[]> getLoggedEvents() { synchronized (loggedEvents) { return new ArrayList<>(loggedEvents); } }

    public void requestImmediateDataFlush() { }

    private int contentCardsRefreshRequests;

    /** Counts the request; no cards are ever fetched. */
    public void requestContentCardsRefresh(boolean fromOfflineStorage) { contentCardsRefreshRequests++; }

    public int getContentCardsRefreshRequests() { return contentCardsRefreshRequests; }

    // The SDK's internal (Kotlin "internal") members, under the JVM names the app's code calls.
    public bo.app.UserDependencyManager getUdm$android_sdk_base_release() { return udm; }

    public bo.app.UserDependencyManager.EventMessenger getExternalIEventMessenger$android_sdk_base_release() { return externalEventMessenger; }

    public bo.app.m2_2 getRegistrationDataProvider$android_sdk_base_release() { return registrationDataProvider; }

    /** The SDK's shrunk follow-up after a user change; nothing to do here. */
    public void p() { }

    public static final class Companion {
        public void requestTriggersIfInAppMessageTestPush$android_sdk_base_release(Intent intent, bo.app.UserDependencyManager.EventStore events) { }
    }
}
