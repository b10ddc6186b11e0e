/*
 * Walks Facebook sign-in from the landing screen. landing starts the splash, follows it to
 * LoginActivity and accepts the consent dialog shown over it. The Facebook button opens the terms
 * sheet, found under the fragment tag TERMS, and Continue asks Facebook's login screen for a
 * result, which facebookAnswers supplies by hand. LoginManager.setTestAccessToken decides whether
 * that answer carries a token. Each test ends on the onboarding or main screen and checks the
 * account on the server.
 */
package com.app.tgtg.activities.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.tgtg.R
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.Screens
import com.app.tgtg.testing.Screens.reach
import com.facebook.login.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Facebook (and Google, by the same steps) sign-in from the landing screen through the terms sheet. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {
    @get:Rule val backend = BackendRule(keyStore = true)
    private val server get() = backend.server

    @After
    fun tearDown() {
        // The test token is cleared after every test, so it does not carry over into the next one.
        LoginManager.setTestAccessToken(null)
    }

    private fun landing(): LoginActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // a first run asks for the tracking consent over the landing screen: the user answers it first
        return reach(LoginActivity::class.java).also { login ->
            Screens.tap((login.supportFragmentManager.findFragmentByTag("CookiesDialogFragment") as Fragment).requireView().findViewById(R.id.acceptAllBtn))
        }
    }

    /**
     * The fragment is looked up afresh on each call; requireView throws if it has no view.
     */
    private fun sheet(login: LoginActivity): View = (login.supportFragmentManager.findFragmentByTag("TERMS") as Fragment).requireView()

    /** Facebook's login screen answers (cancelled, unless a token was set). */
    private fun facebookAnswers(login: LoginActivity, result: Int) {
        // This takes the latest request for a result, and its intent is handed back with the
        // result so the answer reaches that request; settle(1000) then lets the app handle it.
        val asked = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(asked.intent, result, Intent()); Screens.settle(1000)
    }

    @Test
    fun newFacebookAccountSignsUpInTheChosenCountryAfterACancel() {
        val login = landing()
        Screens.tap(login.findViewById(R.id.btnFacebook))
        Screens.tap(sheet(login).findViewById(R.id.etCountryText))
        val list = Screens.app.latestPopupWindow.contentView.findViewById<ListView>(R.id.countryList)
        // The UK row is found by rendering each adapter row and searching its texts for the
        // country name; first throws if no row matches.
        val uk = (0 until list.count).first { list.adapter.getView(it, null, list).let { v -> Screens.texts(v).contains("United Kingdom") } }
        list.performItemClick(list, uk, uk.toLong()); Screens.settle()
        assertEquals("United Kingdom", sheet(login).findViewById<TextView>(R.id.etCountryText).text.toString())
        assertFalse("Continue waits for the terms", sheet(login).findViewById<View>(R.id.btnContinue).isEnabled)
        Screens.tap(sheet(login).findViewById(R.id.cbTerms))
        Screens.tap(sheet(login).findViewById(R.id.cbMailConsent))
        assertTrue(sheet(login).findViewById<View>(R.id.btnContinue).isEnabled)

        Screens.tap(sheet(login).findViewById(R.id.btnContinue))
        // A cancelled answer must leave Continue enabled; the token set below makes the second
        // answer succeed.
        facebookAnswers(login, Activity.RESULT_CANCELED)
        assertTrue("a cancel lets the user continue again", sheet(login).findViewById<View>(R.id.btnContinue).isEnabled)

        LoginManager.setTestAccessToken("ftok-fay")
        Screens.tap(sheet(login).findViewById(R.id.btnContinue))
        facebookAnswers(login, Activity.RESULT_OK)
        reach(OnboardingActivity::class.java, hops = 1)
        // The United Kingdom chosen in the sheet is stored on the account as GB.
        assertEquals("GB", runBlocking { Backend.api().getUserData().country })
    }

    @Test
    fun knownFacebookAccountEndsSignedInOnTheMainScreen() {
        // The account is created on the server beforehand with the same test token, so the later
        // login is for a known user; its user id is compared at the end.
        val known = runBlocking { Backend.api().signUpByThirdParty(SignUpByThirdPartyRequest(auth = "ftok-finn", platform = "ANDROID",
            registrationType = "FACEBOOK", deviceCountry = "DK", requestOptInDialog = false, appVersionCompatible = true)) }.startupData!!.user!!.userId
        val login = landing()
        Screens.tap(login.findViewById(R.id.btnFacebook))
        Screens.tap(sheet(login).findViewById(R.id.cbTerms))
        Screens.tap(sheet(login).findViewById(R.id.cbMailConsent))
        LoginManager.setTestAccessToken("ftok-finn")
        Screens.tap(sheet(login).findViewById(R.id.btnContinue))
        facebookAnswers(login, Activity.RESULT_OK)
        // A known account goes straight to the main screen, with no onboarding slides.
        reach(MainActivity::class.java, hops = 1)
        assertEquals(known, runBlocking { Backend.api().getUserData().userId })
    }
}
