// Stand-in for the Facebook SDK: builds the install-event payload (kept locally, never sent).
package com.facebook.appevents.internal;

import android.content.Context;
import com.facebook.internal.AttributionIdentifiers;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppEventsLoggerUtility {
    public enum GraphAPIActivityType { MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS }

    private AppEventsLoggerUtility() { }

    /**
     * The ids and context are ignored, so unlike the SDK no attribution or advertiser fields are
     * added.
     */
    public static JSONObject getJSONObjectForGraphAPICall(GraphAPIActivityType type, AttributionIdentifiers ids,
            String anonymousAppDeviceGUID, boolean limitEventUsage, Context context) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("event", type == GraphAPIActivityType.MOBILE_INSTALL_EVENT ? "MOBILE_APP_INSTALL" : "CUSTOM_APP_EVENTS");
        o.put("anon_id", anonymousAppDeviceGUID);
        o.put("application_tracking_enabled", !limitEventUsage);
        return o;
    }
}
