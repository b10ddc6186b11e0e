package com.app.tgtg.entry

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import app.data.local.AppSettingsManager
import app.remote.api.ApiClient
import app.ui.ServerPickerPopup
import app.ui.ServerSelectAction
import com.app.tgtg.model.remote.Server
import com.app.tgtg.testing.Backend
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
        val local = Server(name = "Local", domain = server.domain(), production = false, https = false)
        val picker = ServerPickerPopup(activity, View(activity)).apply {
            servers = listOf(Server(), local)
            serverGroup = RadioGroup(activity).apply {
                addView(RadioButton(activity).apply { id = 0 })
                addView(RadioButton(activity).apply { id = 1 })
                check(1)
            }
            popup = PopupWindow(activity)
        }

        ServerSelectAction(picker).invoke()

        assertNull(ApiClient.instance)
        assertEquals("Welcome to Local", ShadowToast.getTextOfLatestToast())
        val settings = runBlocking { Backend.api().getAppSettings() }
        assertTrue(settings.countries!!.isNotEmpty())

        ApiClient.server = Server()
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(local, ApiClient.server)
    }
}
