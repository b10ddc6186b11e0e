package solletia

/**
 * Base of the notification opt-in screen: its view models come from the activity component, which
 * is created on first use. The screen itself has no injected fields, so the app's Hilt base of such
 * screens serves it.
 */
typealias BaseSolleTiaActivity = com.app.tgtg.activities.BaseActivity
