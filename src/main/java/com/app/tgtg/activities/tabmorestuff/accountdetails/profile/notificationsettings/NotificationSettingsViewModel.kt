/*
 * Holds push and newsletter state for the notification settings screen. It also writes the user's
 * choices to the stored user, analytics and a user data sync.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.local.UserDataManager
import javax.inject.Inject
import app.item.repository.OrderSyncer
import settings.AppSettings2

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(

    val userRepository: OrderSyncer,

    val userStore: UserDataManager,

    val analytics: EventTrackingManager
) : ViewModel() {

    /**
     * Start values set by the activity in onCreate; each is compared with a new value so that one
     * change event is tracked per real change.
     */
    var pushEnabled: Boolean = false
    var newsletterOptIn: Boolean = false

    /**
     * Reports to analytics only when the system state differs from the stored preference, then
     * stores the system state either way.
     */
    fun setDataDogPushOptIn(context: Context) {
        val enabled = arePushNotificationsEnabled(context)
        if (enabled != userStore.getUser().wantsPushNotifications()) {
            analytics.setPushOptIn(enabled)
        }
        userStore.getUser().setWantsPushNotifications(enabled)
    }

    suspend fun updateNewsletterOptIn(optIn: Boolean) {
        val userId = UserDataManager.instance.getUser().userId
        // Marks the email re-opt-in prompt as seen, under a key prefixed with this user's ID.
        AppSettings2.usersettings.edit().putBoolean("${userId}_reOptInEmailSeen", true).apply()

        // Two separate comparisons follow: the stored preference decides the subscription update,
        // while the start value decides the tracked event.
        if (userStore.getUser().wantsNewsletter() != optIn) {
            analytics.setEmailSubscription(optIn)
        }

        userStore.getUser().setWantsNewsletter(optIn)
        // Suspends while the updated user is synced, so the event below is tracked only after the
        // sync call returns.
        userRepository.syncUserData(userStore.getUser())

        if (this.newsletterOptIn != optIn) {
            this.newsletterOptIn = optIn
            analytics.trackEventWithAttribute(AnalyticsAction.ACTION_CHANGE_EMAIL_OPTIN, "Answer", if (optIn) "Opt-In" else "Opt_Out")
        }
    }

    fun arePushNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
