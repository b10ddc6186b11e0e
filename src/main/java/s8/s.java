package s8;

import app.messaging.b2_2;

import com.braze.models.IPutIntoJson;

import org.json.JSONObject;

/**
 * The base of the HTML in-app message types. A message parsed from the server keeps that JSON and
 * gives it back unchanged; a message built in code has none and builds a fresh one.
 */
public abstract class s implements a_2, IPutIntoJson<JSONObject> {
    /** The JSON this message was parsed from, or null when it was built in code. */
    public JSONObject w;
    public b2_2 brazeManager;

    public s() {
    }

    public s(JSONObject jsonObject, b2_2 brazeManager) {
        this.w = jsonObject;
        this.brazeManager = brazeManager;
    }

    @Override
    public JSONObject forJsonPut() {
        JSONObject cached = this.w;
        return cached != null ? cached : new JSONObject();
    }
}
