package listeners

import analytics.EventTrackingManager
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity
import settings.AppSettings2

/**
 * The yes button of the opt-in screen's in-app push alert (shown where the system permission prompt
 * can't be: below Android 13, or once the permission was denied for good). The user wants push:
 * the choice is stored on the user and tracked, a re-opt-in is marked seen, and the screen closes.
 */
class PushAlertConfirmListener(private val activity: OptInActivity) : () -> Unit {
    override fun invoke() {
        activity.pushEnabled = true
        if (activity.reOptIn) {
            val userId = UserDataManager.getUser().userId
            AppSettings2.usersettings.edit().putBoolean("${userId}_reOptInPushSeen", true).apply()
        }
        UserDataManager.getUser().setWantsPushNotifications(true)
        EventTrackingManager.setPushOptIn(true)
        activity.finish()
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }
}
