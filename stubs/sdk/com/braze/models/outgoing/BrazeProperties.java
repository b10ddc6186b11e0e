// Stand-in for the Braze SDK: event properties, kept as a JSONObject.
package com.braze.models.outgoing;

import com.braze.models.IPutIntoJson;
import org.json.JSONException;
import org.json.JSONObject;

public class BrazeProperties implements IPutIntoJson<JSONObject> {
    private final JSONObject properties = new JSONObject();

    public BrazeProperties addProperty(String key, Object value) {
        if (key == null || key.trim().isEmpty()) return this;
        // Accepts any value type, unlike Braze, which drops unsupported ones.
        try { properties.put(key, value); } catch (JSONException ignored) { }
        return this;
    }

    @Override
    public JSONObject forJsonPut() { return properties; }

    @Override
    public String toString() { return properties.toString(); }
}
