package app.analytics

/** The marketing SDK's application id for the selected server (set by the debug server picker). */
object AnalyticsSettings {
    @JvmStatic
    var applicationId: String? = null
}
