// Stand-in for Firebase Analytics: keeps the logged events in memory, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;
    private final List<Object[]> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) { events.add(new Object[] {name, params}); }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public boolean isCollectionEnabled() { return collectionEnabled; }

    /** Logged events as {name, Bundle} pairs, oldest first. */
    public List<Object[]> getLoggedEvents() {
        synchronized (events) { return new ArrayList<>(events); }
    }
}
