package com.app.tgtg.activities.tabmorestuff

import android.content.Intent
import app.data.local.UserDataManager
import app.obnedor.privacyaction.SendDataLauncher
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.testing.Backend
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** G10: export my data, as confirmed on the privacy action screen. */
@RunWith(RobolectricTestRunner::class)
class PrivacyActionTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = Backend.start()
        Backend.signIn(server)
    }

    @After
    fun stop() {
        // The user and tokens are cleared before removeUser reaches the AndroidKeyStore, which
        // Robolectric does not provide.
        runCatching { UserDataManager.removeUser() }
        server.stop()
    }

    private fun screen(action: String) =
        Robolectric.buildActivity(PrivacyActionActivity::class.java, Intent().putExtra("ACTION", action)).setup().get()

    /** The status the stand-in gives [token] on an authenticated call. */
    private fun statusWith(token: String?) = OkHttpClient().newCall(
        Request.Builder().url("http://${server.domain()}/api/user/v1/").header("Authorization", "Bearer $token")
            .post("{}".toRequestBody()).build()
    ).execute().use { it.code }

    @Test
    fun sendDataRequestsTheExportAndCloses() {
        val screen = screen("SEND_DATA")
        SendDataLauncher(screen).invoke()
        Backend.idleUntil { screen.isFinishing }
        assertEquals(1338, shadowOf(screen).resultCode)
        assertEquals(200, statusWith(UserDataManager.accessToken))
    }
}
