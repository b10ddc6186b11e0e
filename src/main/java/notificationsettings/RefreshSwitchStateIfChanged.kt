/*
 * Updates the notifications switch from the view model's push notification state, but only while
 * the activity's initialized flag is true; RefreshSwitchState and
 * OpenAppNotificationSettingsAction set it false.
 */
package notificationsettings

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

class RefreshSwitchStateIfChanged(private val activity: NotificationSettingsActivity) :
    () -> Unit {

    override fun invoke() {
        if (activity.initialized) {
            activity.binding.notificationsSwitch.isChecked =
                activity.viewModel.arePushNotificationsEnabled(activity)
        }
    }
}
