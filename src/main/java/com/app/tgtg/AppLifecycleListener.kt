/*
 * Each time the whole app comes to the foreground, this observer records a heartbeat and marks the
 * startup check as done. For a logged-in user it also reloads item preferences and refreshes the
 * user profile in background coroutines.
 */
package com.app.tgtg

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.HeartbeatManager
import kotlinx.coroutines.launch
import app.data.local.UserDataManager
import app.main.MainPresenter2
import app.user.RefreshUserLambda
import app.user.UserService

class AppLifecycleListener(private val appContext: Context) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        HeartbeatManager.beat()
        MainPresenter2.startupChecked = true
        if (UserDataManager.isLoggedIn) {
            UserService.launch { UserService.getUserItemPreferences() }
            // The notification permission state is read before the refresh coroutine is launched
            // and is passed into RefreshUserLambda.
            val enabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
            UserService.launch { RefreshUserLambda(enabled).refreshUser() }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
