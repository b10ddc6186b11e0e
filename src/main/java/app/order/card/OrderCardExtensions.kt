package app.order.card

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.view.View

/** A screen view is tracked as an event with the screen's action and properties. */
internal fun EventTrackingManager.trackScreenView(event: AnalyticsAction?, properties: Map<out String?, Any?>?) {
    trackEventWithProperties(event, properties)
}

/** findViewById under the name the order cards use for their cached lookups. */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.findCachedView(id: Int): T? = findViewById<View>(id) as T?

/**
 * Opens the store's page through the app's own store link ("store/<id>", which the deep-link
 * parser reads as the store action); the app has no separate store screen. Nothing happens
 * without a store id.
 */
internal fun settings.AppSettings2.openStore(activity: android.app.Activity, storeId: String?) {
    if (storeId.isNullOrEmpty()) return
    val intent = android.content.Intent(
        android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("https://share.app.example/store/$storeId")
    ).setPackage(activity.packageName)
    if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
}
