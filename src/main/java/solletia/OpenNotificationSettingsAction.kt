/*
 * Starts the system notification settings screen for this app from the SolleTia activity, with no
 * Android version check.
 */
package solletia

import android.content.Intent
import com.app.tgtg.activities.postpurchase.notification.SolleTiaActivity

class OpenNotificationSettingsAction(private val activity: SolleTiaActivity) :
    () -> Unit {

    override fun invoke() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The package goes in both the literal app_package extra and
            // Settings.EXTRA_APP_PACKAGE, with the uid added too.
            putExtra("app_package", activity.packageName)
            putExtra("app_uid", activity.applicationInfo.uid)
            putExtra(
                android.provider.Settings.EXTRA_APP_PACKAGE,
                activity.packageName
            )
        }
        activity.startActivity(intent)
    }
}
