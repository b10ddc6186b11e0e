/*
 * Requests a data export from the privacy screen, confirms it in the popup, and checks that the
 * screen closes with its result code and that the StubServer received exactly one export request
 * for the user's e-mail.
 */
package com.app.tgtg.activities.tabmorestuff

import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.entry.held
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.MeUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Export my data, from the More tab's privacy screen. */
@RunWith(RobolectricTestRunner::class)
class PrivacyActionTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun sendDataRequestsTheExportAndCloses() {
        val main = MeUi.moreTab(server)
        MeUi.tap(main, "Privacy")
        MeUi.tap(MeUi.follow(PrivacyActivity::class.java), "Request my data")
        val screen = MeUi.follow(PrivacyActionActivity::class.java)
        // OK opens a confirmation popup, and the request is sent only after its positive button.
        MeUi.tap(screen, R.id.btnOk)
        MeUi.tapPopup(R.id.btnPositive)
        MeUi.waitFor { screen.isFinishing }
        // The screen finishes with result code 1338 after a successful request.
        assertEquals(1338, shadowOf(screen).resultCode)
        // The server's held list is turned into strings, so its type and e-mail can be checked by
        // substring.
        val requests = (server.held("gdprRequests") as List<*>).map { it.toString() }
        assertTrue("export at the server: $requests", requests.single().let { "EXPORT" in it && "anna@example.com" in it })
    }
}
