package app.helpers

import android.app.Activity
import com.app.tgtg.model.remote.user.response.Impact
import settings.AppSettings2

/** Opens [url] in the app's web view from this screen (see AppSettings2.openWebView). */
fun Activity.openWebView(destination: String, url: String?, titleRes: Int, allowZoom: Boolean) =
    AppSettings2.openWebView(this, destination, url, titleRes, allowZoom)

/** The user's impact as stored on the device. */
fun currentImpact(): Impact = AppSettings2.getImpact()

/** The search radius (km) the user picked; 0.0 when none was chosen. */
fun getSavedRadius(): Double = AppSettings2.getSelectedDistanceKm()
