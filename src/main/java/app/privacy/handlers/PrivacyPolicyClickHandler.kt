/*
 * On click, opens the privacy policy URL from the stored user settings in the app's web view, or
 * shows a short toast when there is no network.
 */
package app.privacy.handlers

import android.view.View
import android.widget.Toast
import app.data.local.UserDataManager
import app.util.isNetworkConnected
import settings.AppSettings2
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity

class PrivacyPolicyClickHandler(private val activity: PrivacyActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // Checks connectivity first, so the web view is not opened without a connection; the URL
        // is read fresh on each click.
        if (activity.isNetworkConnected()) {
            AppSettings2.openWebView(
                activity, "privacy", UserDataManager.getUserSettings().privacyUrl,
                R.string.webview_privacy_title, false
            )
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
