/*
 * Suspending action that passes the given newsletter opt-in choice to the activity's view model,
 * so it must be called from a coroutine.
 */
package notificationsettings

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity

class NewsletterSwitchCoroutine(
    private val activity: NotificationSettingsActivity,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        activity.viewModel.updateNewsletterOptIn(enabled)
    }
}
