package app.net

import android.app.Activity
import android.os.Bundle

/** Screen navigation helpers, under the name callers import. */
object AppSettings2 {

    /**
     * Opens the item details screen for [itemId], tracked as opened from [source]; [fillerType] is
     * the discover bucket the item was tapped in. [displayType] and [screenName] only name the
     * calling row and screen.
     */
    fun openItemDetails(
        activity: Activity,
        itemId: String,
        options: Bundle?,
        source: String,
        displayType: String? = null,
        screenName: String? = null,
        fillerType: String? = null,
    ) {
        settings.AppSettings2.openItemDetails(activity, itemId, options, source, screenName, fillerType)
    }

    /** Opens [url] in the app's web view, as settings.AppSettings2.openWebView does. */
    fun openLink(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean) =
        settings.AppSettings2.openWebView(activity, destination, url, titleRes, allowZoom)
}
