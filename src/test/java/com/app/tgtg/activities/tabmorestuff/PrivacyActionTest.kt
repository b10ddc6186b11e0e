package com.app.tgtg.activities.tabmorestuff

import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.entry.held
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.MeUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** G10: export my data, from the More tab's privacy screen. */
@RunWith(RobolectricTestRunner::class)
class PrivacyActionTest {
    private val server: StubServer = Backend.start()

    @After
    fun stop() {
        // The user and tokens are cleared before removeUser reaches the AndroidKeyStore, which
        // Robolectric does not provide.
        runCatching { UserDataManager.removeUser() }
        server.stop()
    }

    @Test
    fun sendDataRequestsTheExportAndCloses() {
        val main = MeUi.moreTab(server)
        MeUi.tap(main, "Privacy")
        MeUi.tap(MeUi.follow(PrivacyActivity::class.java), "Request my data")
        val screen = MeUi.follow(PrivacyActionActivity::class.java)
        MeUi.tap(screen, R.id.btnOk)
        MeUi.tapPopup(R.id.btnPositive)
        MeUi.waitFor { screen.isFinishing }
        assertEquals(1338, shadowOf(screen).resultCode)
        val requests = (server.held("gdprRequests") as List<*>).map { it.toString() }
        assertTrue("export at the server: $requests", requests.single().let { "EXPORT" in it && "anna@example.com" in it })
    }
}
