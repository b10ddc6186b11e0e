package app.browse.map

import analytics.AnalyticsAction
import analytics.EventTrackingManager

/** Tracks a GPS location update and centers the map. */
class MoveToGpsLocation(private val browseMap: BrowseMap) : () -> Any? {
    override fun invoke(): Any? {
        // Tracked before centering, with Was_GPS set to true for this update.
        EventTrackingManager.trackEventParam(AnalyticsAction.ACTION_UPDATE_LOCATION_MAP, "Was_GPS", true)
        BrowseMap.centerOnSelectedLocation(browseMap)
        return Unit
    }
}
