// Stand-in for Firebase Crashlytics: keeps what it is given in memory, reports nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;
    private String userId;
    private final List<Object> records = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void setUserId(String id) { userId = id; }

    public void log(String message) { synchronized (records) { records.add(message); } }

    public void recordException(Throwable throwable) { synchronized (records) { records.add(throwable); } }

    /**
     * Stores the pair as a log line, e.g. plan=pro, while Crashlytics keeps custom keys apart from
     * log messages.
     */
    public void setCustomKey(String key, String value) { log(key + "=" + value); }

    public String getUserId() { return userId; }

    public boolean isCollectionEnabled() { return collectionEnabled; }

    public List<Object> getRecords() { synchronized (records) { return new ArrayList<>(records); } }
}
