/*
 * Sets the activity's initialized flag to false, then sets the notifications switch to whether the
 * view model reports push notifications as enabled.
 */
package notificationsettings

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

class RefreshSwitchState(private val activity: NotificationSettingsActivity) :
    () -> Unit {

    override fun invoke() {
        activity.initialized = false
        activity.binding.notificationsSwitch.isChecked =
            activity.viewModel.arePushNotificationsEnabled(activity)
    }
}
