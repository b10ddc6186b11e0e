package com.app.tgtg.favWidget

import analytics.AnalyticsAction
import analytics.EventTrackingManager

/** An event with one attribute, with the parameter names the widget providers use. */
internal fun EventTrackingManager.trackEventWithAttribute(action: AnalyticsAction?, propertyName: String?, value: Any) =
    trackEventWithAttribute(event = action, attribute = propertyName, value = value)
