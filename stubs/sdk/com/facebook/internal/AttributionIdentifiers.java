// Stand-in for the Facebook SDK: attribution ids (none known).
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    public String getAttributionId() { return null; }
    public String getAndroidAdvertiserId() { return null; }
    public boolean isTrackingLimited() { return true; }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) { return new AttributionIdentifiers(); }
}
