package app.navigation

import android.app.Activity
import android.os.Bundle

/**
 * Opens the item details screen for [itemId]; [origin] is tracked as where it was opened from and
 * [source] names the calling screen.
 */
fun openItemDetails(activity: Activity, itemId: String, options: Bundle?, origin: String, source: String? = null) {
    settings.AppSettings2.openItemDetails(activity, itemId, options, origin, source)
}
