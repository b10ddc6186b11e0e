/*
 * Checks what happens at app start. The app sends one heartbeat a day when it comes to the
 * foreground, opens a server message screen at a cold start, and asks for tracking consent on a
 * first run. Each test gets a new StubServer, after the key store is installed, and stops it
 * afterwards. launch() starts the splash screen and returns the intent it started, which the test
 * then builds into that screen by hand.
 */
package com.app.tgtg.entry

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.app.tgtg.testing.Screens
import com.app.tgtg.testing.Screens.texts
import org.robolectric.RuntimeEnvironment
import app.data.local.AppSettingsManager
import com.app.tgtg.R
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.testing.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.AppSettings2
import stubserver.StubServer
import java.time.Duration

/** Heartbeat on coming to the foreground, server message at a cold start, consent on a first run. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow application records the activities that were started, so they can be inspected
     * and consumed.
     */
    private val app get() = shadowOf(context)

    @Before
    fun setUp() {
        // Must come before the backend starts and before any sign-in, so tokens can be stored.
        TestKeyStore.install()
        server = Backend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Starts the launcher; returns the screen it opened. */
    private fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash decides where to go after asynchronous work, so the loopers are driven until
        // it starts a screen.
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        splash.pause().stop().destroy() // it finished itself; Android then ends it
        // nextStartedActivity consumes the intent, so later checks see only later starts.
        return app.nextStartedActivity
    }

    private fun withText(v: View, words: String): View? = Screens.find(v) { it is TextView && it.text.toString() == words }

    @Test
    fun comingToTheForegroundSendsOneHeartbeatADay() {
        startProcess()
        Backend.signIn(server)
        val screen = Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        // The first heartbeat is sent when the main screen first comes to the foreground.
        Backend.idleUntil { server.held("trackingEvents") == 1 }
        screen.pause().stop()
        // Advances the main looper's clock by two seconds while the screen is in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen.restart().resume()
        // Lets any work posted on return to the foreground run before counting.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        // Still one, since the return falls on the same day.
        assertEquals(1, server.held("trackingEvents"))
    }

    @Test
    fun aServerMessageOnAColdStartOpensTheMessageScreen() {
        Backend.signIn(server)
        server.setAppOpenMessage("https://news.example/summer-update", "info")
        // a new process: no settings held, no screen listening
        AppSettingsManager.instance = AppSettingsManager().also { it.context = context }
        Robolectric.buildActivity(MainActivity::class.java, launch()).setup()
        // The message screen is started from the main screen after the message has been fetched.
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        val message = app.nextStartedActivity
        assertEquals(ServerMessageActivity::class.java.name, message.component!!.className)
        // The default of true makes a missing extra fail the check, so only an explicit false
        // passes.
        assertFalse(message.getBooleanExtra("BLOCK_APP", true))
        val shown = Robolectric.buildActivity(ServerMessageActivity::class.java, message).setup().get()
        // The message's address is loaded into the screen's WebView.
        assertEquals("https://news.example/summer-update", shadowOf(shown.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** A first run: no consent choice saved yet. Returns the consent dialog the login screen shows. */
    private fun firstRunConsent(): View {
        // commit writes at once, so the next launch already sees no saved choice.
        AppSettings2.usersettings.edit().remove("isTrackingSettingsSaved").commit()
        Robolectric.buildActivity(LoginActivity::class.java, launch()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The consent dialog is the latest dialog Robolectric recorded after the login screen
        // settled.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no consent dialog on a first run", dialog?.isShowing == true)
        return dialog.window!!.decorView
    }

    @Test
    fun firstRunConsentAcceptAllIsSavedWithAdvertising() {
        val dialog = firstRunConsent()
        assertTrue(texts(dialog).toString(), texts(dialog).contains("Your privacy choices"))
        Screens.tap(withText(dialog, "Accept all")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val saved = AppSettings2.getUserTrackingSettings()
        // Accept all sets all three flags.
        assertTrue(saved.analyticsAcceptedOnce && saved.isOptedIn && saved.advertisingEnabled)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Waits until at least one anonymous event has reached the server.
        Backend.idleUntil { (server.held("anonymousEvents") as Int) > 0 } // shown and accepted, reported
    }

    @Test
    fun firstRunConsentOnlyNecessaryIsSavedAndNotAskedAgain() {
        val dialog = firstRunConsent()
        Screens.tap(withText(dialog, "Only necessary")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val saved = AppSettings2.getUserTrackingSettings()
        assertTrue(saved.analyticsAcceptedOnce)
        assertFalse(saved.advertisingEnabled)

        // The number of dialogs shown so far, so a new dialog at the next launch would raise it.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(LoginActivity::class.java, launch()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The message is shown only on failure; an equal count means no consent dialog was shown
        // again.
        assertEquals("asked again at the next launch", shown, ShadowDialog.getShownDialogs().size)
    }
}
