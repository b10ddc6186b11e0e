package app.tracking

/**
 * The analytics events under the name the e-mail login screens import.
 */
typealias TrackingEvent = analytics.AnalyticsAction
