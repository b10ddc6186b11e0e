/*
 * Routes an incoming link URI to a screen by the action that DeepLink parses from it.
 * Partner-login links call LoginViewModel and, on success, record the login, clear the polling and
 * signup flags, cancel the polling work and relaunch at the splash screen. Payment and donation
 * links forward the original intent to their activities. Email-settings links update the stored
 * user's newsletter preference. Every other link, parsed or not, restarts the app at
 * SplashActivity, carrying the parsed payload when there is one.
 */
package com.app.tgtg.activities.deeplink

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.SplashActivity
import deeplink.BaseDeepLinkActivity
import app.deeplink.DeepLink
import app.deeplink.UpdateEmailSettingsContinuation
import java.io.Serializable
import com.braze.Braze
import logging.Logger2
import androidx.work.WorkManager
import kotlinx.coroutines.launch
import app.util.MainNavigator
import settings.AppSettings2
import app.data.local.UserDataManager

class DeepLinkActivity : BaseDeepLinkActivity() {
    /**
     * Created lazily on first use and scoped to this activity.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before parsing, and only used by the email-settings branch to check that a user id
        // exists.
        val user = UserDataManager.getUser()
        val data = intent.data
        // When there is no data URI, or it is not hierarchical, onCreate does nothing more.
        if (data != null && data.isHierarchical) {
            var uri: DeepLink? = null
            // Becomes 1 once the link has been parsed
            var errCode: Int = 2
            try {
                uri = DeepLink()
                uri.parseUri(data)
                errCode = 1
            } catch (ex: Throwable) {
                Logger2.log("Exception Ignored: $ex")
                uri = null
            }

            // String?.equals returns false for a null receiver, so a null uri never matches this
            // or the next two actions.
            if (uri?.action.equals("partnerlogin", ignoreCase = false)) {
                uri?.let {
                    // A partner-login link is only acted on while a partner login is marked as
                    // ongoing; otherwise the activity just finishes.
                    if (AppSettings2.appsettings.getBoolean("partnerLoginOngoing", false)) {

                        // The flag is cleared before the async call, so a second delivery of the
                        // same link takes the finish path.
                        AppSettings2.appsettings.edit().putBoolean("partnerLoginOngoing", false).apply()

                        // Without a token, no login call is made.
                        it.token?.let { token ->
                            loginViewModel.authPartnerLoginCoroutine(
                                token = token,
                                userId = it.id,
                                onSuccess = {
                                    EventTrackingManager.trackEventWithProperties(
                                        AnalyticsAction.CORE_LOGGED_IN,
                                        mapOf(
                                            "Method" to "Email",
                                            "User_Type" to "Store",
                                            "Verification_Method" to "None"
                                        )
                                    )
                                    if (!AppSettings2.getPreferences().getBoolean(
                                            "hasStoreUserSetInBraze",
                                            false
                                        )
                                    ) {
                                        val context =
                                            EventTrackingManager.appContext
                                        // Sets the Store_User attribute only once per install,
                                        // using the preference flag below as the marker.
                                        Braze.getInstance(context).currentUser?.setCustomUserAttribute(
                                            "Store_User",
                                            true
                                        )
                                        AppSettings2.getPreferences()
                                            .edit()
                                            .putBoolean("hasStoreUserSetInBraze", true)
                                            .apply()
                                    }
                                    AppSettings2.appsettings.edit().putString("currentPollingId", null).apply()
                                    AppSettings2.appsettings.edit().putBoolean(
                                        "partnerLoginOngoing",
                                        false
                                    ).apply()
                                    AppSettings2.appsettings.edit().putBoolean(
                                        "emailSignupOngoing",
                                        false
                                    ).apply()
                                    WorkManager
                                        .getInstance(this)
                                        .cancelAllWorkByTag("UserPolling2")
                                    MainNavigator(
                                        this,
                                        action = MainNavigator.Action.SHOW_SPLASH
                                    ).apply { clearTask = true }.launch()
                                },
                                onError = { messageRes ->
                                    Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
                                    startActivity(Intent(this, LoginActivity::class.java).apply {
                                        // Marks the login screen as opened after the first run,
                                        // with no deep-link or widget origin.
                                        putExtra("FIRST_RUN", false)
                                        putExtra("FROM_DEEP_LINK", null as Serializable?)
                                        putExtra("FROM_WIDGET", null as Serializable?)
                                    })
                                    finish()
                                }
                            )
                        }
                    }
                    else finish()
                }
            } else if (uri?.action.equals("payment", ignoreCase = false)) {
                // Reuses the incoming intent, so its data URI and extras reach ItemViewActivity
                // unchanged.
                intent.setClass(this, ItemViewActivity::class.java)
                startActivity(intent)
                finish()
            } else if (uri?.action.equals("donation", ignoreCase = false)) {
                intent.setClass(this, DonationActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                // This local intent shadows the activity's intent. The flags start SplashActivity
                // in a fresh task and clear the existing stack.
                val intent = Intent(this, SplashActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                // A value of 1 means parsing succeeded. Any other value leads to the splash screen
                // with no payload.
                when (errCode) {
                    1 -> {
                        intent.putExtra("DeepLinkPayload", uri)
                        if (uri?.action == "settings" && uri?.view == "email") {
                            // A non-null user id is required here.
                            val userId = user.userId!!
                            if (userId.length > 0) {
                                // A token of "opt-in" subscribes the user, and any other token,
                                // including null, unsubscribes.
                                val isSubscribed = uri?.token == "opt-in"
                                    run {
                                        // Reloads the user so that the copy being changed and
                                        // saved is the current stored one.
                                        val userData = UserDataManager.getUser()
                                        val userId = userData.userId!!
                                        if (userId.length == 0) {
                                            Log.v("UPDATE_NOTIF_SETTINGS", "userId missing")
                                        } else {
                                            userData.wantsNewsletter = isSubscribed
                                            // Saves the changed user record through
                                            // UpdateEmailSettingsContinuation. Analytics is told
                                            // about the new subscription state right after.
                                            launch(
                                                block = UpdateEmailSettingsContinuation(userData, null)
                                            )
                                            EventTrackingManager.setEmailSubscription(isSubscribed)
                                        }
                                    }
                            }
                        } else {
                            // Every other parsed link opens the splash screen with the DeepLink
                            // attached as DeepLinkPayload.
                            startActivity(intent)
                            finish()
                        }
                    }
                    else -> startActivity(intent)
                }
                // Runs after every case of the when, so this activity never stays open on the
                // splash path.
                finish()
            }
        }
    }
}
