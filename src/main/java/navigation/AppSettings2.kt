package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Screen and app navigation helpers, under the name callers import. */
object AppSettings2 {

    /**
     * Opens the item details screen for [itemId], tracked as opened from [source]; [origin] is the
     * calling screen.
     */
    fun openItemDetails(
        activity: Activity,
        itemId: String,
        options: Bundle?,
        source: String,
        origin: String? = null,
    ) {
        settings.AppSettings2.openItemDetails(activity, itemId, options, source, origin)
    }

    /**
     * Hands the store's position to a maps app, labelled with its [address]. Nothing happens when
     * no app can show it.
     */
    fun openMapsDirections(activity: Activity, address: String, latitude: Double, longitude: Double) {
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(address)})")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Opens [url] in the browser; an address without a scheme gets "http://". Nothing happens for
     * a null or blank url or when no browser is installed.
     */
    fun openWebsite(activity: Activity, url: String?) {
        if (url.isNullOrBlank()) return
        val address = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Opens the store details screen for [StoreId]; [originScreen] is passed on to the item screens
     * it opens. The screen loads the store's current items itself, so [stockInterval] (the item ids
     * the caller showed), [commingSoon], [launchFromStorePreview] and [geofence] don't change it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openStoreDetails(
        activity: Activity,
        StoreId: String,
        stockInterval: List<String>?,
        originScreen: String?,
        commingSoon: Boolean,
        launchFromStorePreview: Boolean,
        geofence: Boolean,
    ) {
        app.store.StoreActivity.start(activity, StoreId, originScreen, null, null)
    }

    /** Opens [url] in the app's web view, as settings.AppSettings2.openWebView does. */
    fun openWebView(activity: Activity, destination: String, url: String?, titleRes: Int, allowZoom: Boolean) =
        settings.AppSettings2.openWebView(activity, destination, url, titleRes, allowZoom)
}
