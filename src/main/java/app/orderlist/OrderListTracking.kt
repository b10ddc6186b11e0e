package app.orderlist

import analytics.AnalyticsAction
import analytics.EventTrackingManager

/** An action tracked with its attributes. */
internal fun EventTrackingManager.trackAction(event: AnalyticsAction?, attributes: Map<out String?, Any?>?) =
    trackEventWithProperties(event, attributes)
