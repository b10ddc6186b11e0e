// Stand-in for the AppsFlyer SDK: keeps what it is given, sends nothing.
package com.appsflyer;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logged events stay in memory and reach no server, unlike AppsFlyer; init ignores its conversion
 * listener, which AppsFlyer calls with attribution data.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private boolean started;
    private final List<Map<String, Object>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public AppsFlyerLib init(String key, Object conversionListener, Context context) {
        devKey = key;
        return this;
    }

    public void start(Context context) { started = true; }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Map<String, Object> event = new HashMap<>();
        if (values != null) event.putAll(values);
        event.put("eventName", eventName);
        synchronized (events) { events.add(event); }
    }

    /** What was logged, oldest first (kept in memory only). */
    public List<Map<String, Object>> getLoggedEvents() {
        synchronized (events) { return Collections.unmodifiableList(new ArrayList<>(events)); }
    }

    public boolean isStarted() { return started; }
    public String getDevKey() { return devKey; }
}
