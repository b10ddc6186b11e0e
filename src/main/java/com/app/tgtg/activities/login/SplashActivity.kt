package com.app.tgtg.activities.login

import analytics.EventTrackingManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.data.local.AppSettingsManager
import app.deeplink.DeepLink
import app.data.local.UserDataManager
import app.login.coroutines.LoginCoroutinesInjector
import app.login.coroutines.updateStartupData
import app.store.StoreActivity
import app.util.MainNavigator
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The launcher. It loads the start-up data (app settings, and for a signed-in user the item
 * preferences and a token refresh), then opens the main screen for a signed-in user or the login
 * screen otherwise, passing on the extras it was started with (deep link payload, widget flags).
 */
class SplashActivity : AppCompatActivity(), CoroutineScope {

    @Inject
    lateinit var userDataManager: UserDataManager

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    @Inject
    lateinit var appSettingsManager: AppSettingsManager

    /**
     * Not cancelled when the splash closes: the SSL retry that updateStartupData launches here
     * may still be running after the next screen opened.
     */
    private val job = SupervisorJob()

    private var startupJob: Job? = null

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as LoginCoroutinesInjector).injectSplash(this)
        super.onCreate(savedInstanceState)
        startupJob = launch {
            updateStartupData(true)
            // updateStartupData ends normally when cancelled with the destroyed splash; no screen opens then.
            if (isActive) openNextScreen()
        }
    }

    override fun onDestroy() {
        startupJob?.cancel()
        super.onDestroy()
    }

    private fun openNextScreen() {
        val next = if (userDataManager.isLoggedIn) MainActivity::class.java else LoginActivity::class.java
        val intent = Intent(this, next)
        getIntent().extras?.let { intent.putExtras(it) }
        // The main screen opens on the home tab (My Store for a business user), as MainNavigator launches it.
        if (next == MainActivity::class.java && !intent.hasExtra("DESTINATION")) intent.putExtra("DESTINATION", MainNavigator.Destination.DEFAULT)
        val link = getIntent().getParcelableExtra<DeepLink>("DeepLinkPayload")
        if (link == null || next != MainActivity::class.java) {
            startActivity(intent)
            finish()
            return
        }
        // A signed-in user's link: the main screen opens on the tab, filter or e-mail token it
        // names, with the item, store or unlock screen it names on top.
        when (link.action) {
            "stores", "storesfilter" -> intent.putExtra(
                "DESTINATION",
                if (link.view == "map") MainNavigator.Destination.MAP else MainNavigator.Destination.LIST
            )
            "storesfavorites" -> intent.putExtra("DESTINATION", MainNavigator.Destination.FAVORITES)
            "email-confirmation" -> intent.putExtra("TOKEN", link.id)
        }
        link.filter?.let { intent.putExtra("FILTER", it) }
        startActivity(intent)
        val screen = when (link.action) {
            "item" -> Intent(this, ItemViewActivity::class.java).putExtra("item_id", link.id).putExtra("openedFrom", "DeepLink")
                .putExtra("isFromDeeplink", true).putExtra("deeplink_id", link.token).putExtra("deeplinkParametersMap", link.q)
            "store", "storecollaboration" -> Intent(this, StoreActivity::class.java).putExtra(StoreActivity.EXTRA_STORE_ID, link.id)
            "unlockhidden" -> Intent(this, UnlockHiddenStoreActivity::class.java).putExtra("code", link.id)
            else -> null
        }
        screen?.takeIf { link.id.isNotEmpty() }?.let { startActivity(it) }
        finish()
    }
}
