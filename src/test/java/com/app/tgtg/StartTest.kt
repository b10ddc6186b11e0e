/*
 * Boots the app from its launcher screen against a StubServer and checks where a signed-out start
 * lands. The @Before hook starts the server, points ApiClient.server at its domain over plain HTTP
 * and clears ApiClient.instance; @After stops the server. The test builds SplashActivity, then
 * pumps the main looper until some activity start is recorded.
 */
package com.app.tgtg

import android.os.Looper
import app.data.local.AppSettingsManager
import app.remote.api.ApiClient
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.model.remote.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The app as its manifest starts it (MainApplication, then the launcher), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before
    fun pointAtStandIn() {
        server = StubServer.start(0)
        // What the hidden server picker does: a non-production, plain-HTTP server on this machine.
        ApiClient.server = Server(name = "Local", domain = server.domain(), production = false, https = false)
        ApiClient.instance = null
    }

    @After
    fun stop() = server.stop()

    @Test
    fun launcherLoadsAppSettingsThenOpensLoginWhenSignedOut() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The deadline is wall time and the loop sleeps 20 ms per round, so other threads get
        // time; if no start comes within 10 s, the loop exits and the assertions below fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // nextStartedActivity, unlike peek, takes the intent off the queue; if none was started it
        // is null and this line throws.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(AppSettingsManager.instance.settings.countries!!.isNotEmpty())
    }
}
