package com.app.tgtg.activities.login

import android.content.Intent
import android.net.Uri
import app.data.local.UserDataManager
import app.deeplink.DeepLink
import app.login.coroutines.authByRequestToken
import com.app.tgtg.R
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.URL

/** B4: log in from the e-mailed link login/accept/{userId}/{token}. */
@RunWith(RobolectricTestRunner::class)
class LinkLoginTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        TestKeyStore.install()
        server = Backend.start()
    }

    @After
    fun tearDown() {
        UserDataManager.removeUser()
        server.stop()
    }

    /** The link the backend mailed to [email], opened as the app link it is; returns what the router handed on. */
    private fun openMailedLink(email: String): DeepLink {
        val userId = JSONObject(URL("http://${server.domain()}/__test/pin?email=$email").readText()).getString("user_id")
        val link = Uri.parse("https://share.app.example/login/accept/$userId/${server.requestTokenFor(email)}")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        return next.getParcelableExtra<DeepLink>("DeepLinkPayload")!!
    }

    private fun login(payload: DeepLink): Pair<Boolean?, Int?> {
        val viewModel = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get().getViewModel()
        var success: Boolean? = null
        var error: Int? = null
        runBlocking {
            authByRequestToken(viewModel, payload.token!!, payload.id, "device-1", { success = it }, { error = it })
        }
        return success to error
    }

    @Test
    fun mailedLinkOfANewAccountSignsInAndMarksTheEmailVerified() {
        runBlocking {
            Backend.api().signUpByEmail(
                SignUpByEmailRequest(deviceCountry = "DK", email = "link.user@example.com", appVersionCompatible = true)
            )
        }
        val payload = openMailedLink("link.user@example.com")
        assertEquals("login/accept", payload.action)

        val (success, error) = login(payload)

        assertNull(error)
        assertEquals(false, success) // no e-mail sign-up was going on in this app
        assertTrue(UserDataManager.isLoggedIn)
        assertEquals("link.user@example.com", UserDataManager.getUser().email)
        assertFalse(UserDataManager.needsEmailVerification)
    }

    @Test
    fun usedLinkIsRefusedWithTheGenericError() {
        runBlocking {
            Backend.api().authenticateByEmail(
                com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest(email = "anna@example.com")
            )
        }
        val payload = openMailedLink("anna@example.com")
        login(payload)
        UserDataManager.removeUser()

        val (success, error) = login(payload)

        assertNull(success)
        assertEquals(R.string.generic_err_undefined_error, error)
        assertFalse(UserDataManager.isLoggedIn)
    }
}
