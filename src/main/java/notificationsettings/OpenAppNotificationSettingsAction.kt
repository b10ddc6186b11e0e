/*
 * When invoked, opens the system notification settings screen for this app, building the intent
 * differently by Android version.
 */
package notificationsettings

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

class OpenAppNotificationSettingsAction(private val activity: NotificationSettingsActivity) :
    () -> Unit {

    override fun invoke() {
        // RefreshSwitchStateIfChanged skips its refresh while this flag is false.
        activity.initialized = false
        // Link to the app settings
        val intent = Intent()
        // Above N_MR1, so from API 26, the Settings constants are used; older versions get the
        // literal action plus app_package and app_uid extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        activity.startActivity(intent)
    }
}
