package com.app.tgtg.entry

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import app.data.local.AppSettingsManager
import app.remote.api.ApiClient
import app.ui.ServerPickerPopup
import com.app.tgtg.model.remote.Server
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.Screens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import settings.AppSettings2
import stubserver.StubServer

/** §0.1: the hidden server picker switches the backend, and the choice survives a restart. */
@RunWith(RobolectricTestRunner::class)
class ServerPickerTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        AppSettings2.appsettings.edit().remove("currentServer").apply()
        server.stop()
    }

    @Test
    fun choosingAServerSwitchesTheClientAndIsRestoredAtStartup() {
        ApiClient.instance = ApiClient(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val version = TextView(activity).apply { text = "22.11.11" }
        activity.setContentView(version)
        val picker = ServerPickerPopup(activity, version)
        // seven taps on the version label within 3 s (wall clock) open the picker: a finger's quick taps, then
        // the seventh through the tap helper (its own waits take longer than the gesture allows)
        repeat(6) { version.performClick() }
        Screens.tap(version, guardSeconds = 0)
        // the list the environment call gives (a plain activity does not load it)
        val local = Server(name = "Local", domain = server.domain(), production = false, https = false)
        picker.servers = listOf(Server(), local)
        listOf("Production", "Local").forEachIndexed { i, name -> picker.serverGroup!!.addView(RadioButton(activity).apply { id = i; text = name }) }
        Screens.settle()
        Screens.tap(picker.serverGroup!!.getChildAt(1))
        Screens.tap(picker.positiveButton!!)

        assertNull(ApiClient.instance)
        assertEquals("Welcome to Local", ShadowToast.getTextOfLatestToast())
        assertTrue("the picker closes", picker.popup?.isShowing == false)
        val settings = runBlocking { Backend.api().getAppSettings() }
        assertTrue(settings.countries!!.isNotEmpty())

        ApiClient.server = Server()
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(local, ApiClient.server)
    }
}
