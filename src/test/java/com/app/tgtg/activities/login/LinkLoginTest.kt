/*
 * Opens login, partner login and e-mail confirmation links as app links and follows the screens
 * they lead to, checking the session with the server. mailed builds the link path from the user
 * id, read from the server's test mail endpoint, and the login token the server issued. open
 * delivers a link and reach follows the screens it starts. serverEmail turns a failed account call
 * into null, so a missing session reads as null rather than an exception.
 */
package com.app.tgtg.activities.login

import android.content.Intent
import android.view.View
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.Screens
import com.app.tgtg.testing.Screens.open
import com.app.tgtg.testing.Screens.reach
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Login link, partner login link, e-mail confirmation link, each opened as the app link it is. */
@RunWith(RobolectricTestRunner::class)
class LinkLoginTest {
    @get:Rule val backend = BackendRule(keyStore = true)
    private val server get() = backend.server

    /** The user id and login token of the last login mail to [email]. */
    private fun mailed(email: String): Pair<String, String> =
        JSONObject(URL("http://${server.domain()}/__test/mail?email=$email").readText()).getString("user_id") to server.requestTokenFor(email)

    /**
     * runCatching catches any failure of the call, including one without a session, and yields
     * null.
     */
    private fun serverEmail() = runCatching { runBlocking { Backend.api().getUserData().email } }.getOrNull()

    @Test
    fun mailedLoginLinkSignsInOnTheMainScreen() {
        runBlocking { Backend.api().authenticateByEmail(EmailAuthenticateRequest(email = "ben@example.co.uk")) }
        val (id, token) = mailed("ben@example.co.uk")
        // This test uses the https share-host form of the link; the used-link test below uses the
        // custom scheme.
        open("https://share.app.example/login/accept/$id/$token")
        reach(MainActivity::class.java)
        assertEquals("ben@example.co.uk", serverEmail())
        assertFalse(UserDataManager.needsEmailVerification)
    }

    @Test
    fun usedLoginLinkShowsTheMessageAndStaysSignedOut() {
        runBlocking { Backend.api().authenticateByEmail(EmailAuthenticateRequest(email = "ben@example.co.uk")) }
        val (id, _) = mailed("ben@example.co.uk")
        // The app rejects this token: it shows the generic undefined-error toast, stays on the
        // login screen and keeps no access token.
        open("examplefoodapp://login/accept/$id/lt_used")
        val login = reach(LoginActivity::class.java)
        Backend.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(login.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast())
        assertNull(UserDataManager.accessToken)
    }

    @Test
    fun partnerAccountLogsInThroughThePartnerPageAndItsLink() {
        // The partner flow starts at the launcher and passes through the landing and e-mail
        // screens, because the partner page is opened from the e-mail screen's continue button.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val landing = reach(LoginActivity::class.java)
        Screens.tap(landing.findViewById<View>(R.id.btnEmail))
        val email = reach(EmailAccessActivity::class.java)
        email.binding!!.etEmail.setText("owner@nordic-crumb.example")
        email.binding!!.cbConsent.isChecked = true
        Screens.tap(email.binding!!.button)
        Backend.idleUntil { Screens.app.peekNextStartedActivity() != null }
        val page = Screens.app.nextStartedActivity
        // For this address the app starts no code screen: it sends a VIEW intent for the partner
        // login page.
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!, page.dataString!!.startsWith("https://partner.app.example/login"))

        val (id, token) = mailed("owner@nordic-crumb.example") // the partner page hands back the login token
        open("examplefoodapp://partnerlogin/$id/$token")
        reach(MainActivity::class.java)
        assertEquals("owner@nordic-crumb.example", serverEmail())

        // with no partner login under way, the link screen just closes
        assertTrue(open("examplefoodapp://partnerlogin/$id/$token").isFinishing)
    }

    @Test
    fun emailConfirmationLinkConfirmsTheAddressOnTheServer() {
        // The account is signed up and signed in through the API, so the welcome mail can be
        // resent for its user id.
        runBlocking { Backend.api().signUpByEmail(SignUpByEmailRequest(deviceCountry = "DK", email = "dora@example.com", appVersionCompatible = true)) }
        Backend.signIn(server, "dora@example.com")
        runBlocking { Backend.api().resendWelcomeEmail(ResendWelcomeEmailRequest(UserDataManager.getUser().userId!!)) }
        // The address starts unverified, so the check at the end shows the effect of the link.
        assertFalse(runBlocking { Backend.api().getEmailStatus().status } == "EMAIL_VERIFIED")

        // The link carries the token of the confirmation mail sent to this address.
        open("examplefoodapp://email-confirmation/${server.emailTokenFor("dora@example.com")}")
        reach(MainActivity::class.java)
        // The status changes on the server after the link is handled, so the test waits for it.
        Backend.idleUntil { runBlocking { Backend.api().getEmailStatus().status } == "EMAIL_VERIFIED" }
    }
}
