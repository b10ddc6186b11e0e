/*
 * Confirmation action for logging out. It records an analytics event, starts the repository logout
 * in the background, and replaces the whole task with the login screen.
 */
package app.profile

import android.content.Intent
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class LogoutConfirmAction(private val activity: ProfileActivity) :
    Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.ACTION_LOG_OUT, null)
        // The view model is read up front so the coroutine does not have to reach back into the
        // activity.
        val viewModel = activity.viewModel
        // Runs the logout in a scope that outlives this activity and its view model
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.userRepository.logout()
        }
        activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK makes the login screen the only activity left, so
            // Back cannot return to the profile.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("unauthorized", false)
            putExtra("deleted", false)
            // These extras tell LoginActivity it was opened by a user logout, not by an
            // unauthorized or deleted account.
            putExtra("fromLogout", true)
        })
        activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
        // finish() comes after the custom rotate transition has been set for this exit.
        activity.finish()
    }
}
