/*
 * Click handler that opens the notification settings screen, sliding in from the right.
 */
package app.profile

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import kotlin.jvm.internal.Lambda

class OpenNotificationSettingsClickAction(private val activity: ProfileActivity) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        val intent = Intent(activity, NotificationSettingsActivity::class.java)
        // The false value means the screen is opened by itself, without being asked to jump into
        // the system notification settings.
        intent.putExtra("OPEN_SYSTEM_SETTINGS", false)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }
}
