/*
 * Suspending action that stores the given notifications-enabled choice through the view model's
 * user repository, so it must run in a coroutine.
 */
package solletia

import com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel

class UpdateNotificationSettingsCoroutine(
    private val model: SolleTiaViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        model.userRepository.setNotificationsEnabled(enabled)
    }
}
