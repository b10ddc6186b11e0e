// Stand-in for the Amplitude analytics SDK's client: keeps what it is given (key, user id, user properties,
// groups, events) in memory, sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class AmplitudeClient {
    /** One logged event: its type and properties (may be null). */
    public static final class Event {
        public final String eventType;
        public final JSONObject eventProperties;

        Event(String eventType, JSONObject eventProperties) {
            this.eventType = eventType;
            this.eventProperties = eventProperties;
        }
    }

    private Context context;
    private String apiKey;
    private String userId;
    private boolean foregroundTracking;
    private boolean locationListening = true;
    private final JSONObject userProperties = new JSONObject();
    private final Map<String, Object> groups = new LinkedHashMap<>();
    private final List<Event> events = new ArrayList<>();

    /**
     * A null context or any key is accepted and stored here, while the Amplitude SDK logs an error
     * and returns uninitialized for a null context or an empty key.
     */
    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.apiKey = apiKey;
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application application) {
        foregroundTracking = true;
        return this;
    }

    public boolean isForegroundTracking() {
        return foregroundTracking;
    }

    public AmplitudeClient disableLocationListening() {
        locationListening = false;
        return this;
    }

    public AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized void setUserProperties(JSONObject properties) {
        if (properties == null) return;
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                userProperties.put(key, properties.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }

    public synchronized JSONObject getUserProperties() {
        return userProperties;
    }

    public synchronized void setGroup(String groupType, Object groupName) {
        if (groupType == null || groupType.isEmpty()) return;
        groups.put(groupType, groupName);
    }

    public synchronized Map<String, Object> getGroups() {
        return new LinkedHashMap<>(groups);
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        if (eventType == null || eventType.isEmpty()) return;
        events.add(new Event(eventType, eventProperties));
    }

    public synchronized List<Event> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
