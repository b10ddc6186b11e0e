/*
 * Drives the e-mail login screens as a user would, checking both the app's local state and the
 * server's view of the account. submitEmail is the shared first step: it builds the e-mail screen,
 * waits out the click guard, fills in the address and consent, taps continue and returns the
 * intent the app started next. Each test then feeds that intent to the code or terms screen.
 * polling reads the WorkManager unique work behind the link login, and main drains started intents
 * until it finds one for MainActivity.
 */
package com.app.tgtg.activities.login

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ui.CountryPopup
import app.data.local.AppSettingsManager
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import com.app.tgtg.services.user.AuthPolling
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.Screens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Log in / sign up by e-mail, through the e-mail, terms and code screens. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    @get:Rule val backend = BackendRule(keyStore = true)
    private val server get() = backend.server
    /**
     * A getter, so every use shadows the application of the current test run, not one captured
     * earlier.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Types [email] on the e-mail screen, accepts the mails, continues; returns the screen started next. */
    private fun submitEmail(email: String): Intent {
        val screen = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        // Without this idle, the tap below would land inside the click guard's window and be
        // dropped.
        pastClickGuard()
        val b = screen.binding!!
        b.etEmail.setText(email)
        b.cbConsent.isChecked = true
        Screens.tap(b.button)
        // peek leaves the intent queued, so the next line returns the first screen started after
        // the tap.
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Clicks within 500 ms of the last one (or of boot, on the test clock) are dropped as double clicks. */
    private fun pastClickGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The code screen is built from the intent the app started, so it gets the same extras, such
     * as pollingId.
     */
    private fun codeScreen(intent: Intent) =
        Robolectric.buildActivity(EmailCodeAccessActivity::class.java, intent).setup().get()

    /** The e-mail login's polling work (unique work "UserPolling2"). */
    private fun polling(): List<WorkInfo> =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("UserPolling2").get()

    /**
     * generateSequence stops at the first null, so this takes started intents in order and
     * discards those for other screens until MainActivity is found. Intents after the match stay
     * queued; null means none was started.
     */
    private fun main(): Intent? = generateSequence { app.nextStartedActivity }
        .firstOrNull { it.component?.className == MainActivity::class.java.name }

    @Test
    fun knownEmailWaitsForTheLinkThenSignsIn() {
        val next = submitEmail("anna@example.com")
        assertEquals(EmailCodeAccessActivity::class.java.name, next.component!!.className)
        // The polling id is what server.approvePolling takes below to mark this login as
        // confirmed.
        val pollingId = next.getStringExtra("pollingId")!!

        codeScreen(next)
        // The polling runs in the background, as the unique work the login's cancel calls name.
        assertTrue(polling().toString(), polling().single().let { !it.state.isFinished && AuthPolling::class.java.name in it.tags })
        // Pending: polling goes on, no session yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(UserDataManager.isLoggedIn)

        server.approvePolling(pollingId) // the user opens the e-mailed link
        // Each check advances the looper clock by 5 s, so delayed polls come due; the loop ends
        // once a start is recorded.
        Backend.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            app.peekNextStartedActivity() != null
        }
        assertNotNull(main())
        assertTrue(UserDataManager.isLoggedIn)
        assertEquals("anna@example.com", UserDataManager.getUser().email)
        assertNotNull(UserDataManager.accessToken)
        // Once the sign-in completes, the stored polling id must be gone from the settings.
        assertNull(settings.AppSettings2.appsettings.getString("currentPollingId", null))
    }

    /** The polling work goes on without the code screen: the link opened after leaving it signs the app in. */
    @Test
    fun theLinkOpenedAfterLeavingTheCodeScreenSignsInAtTheNextLaunch() {
        val next = submitEmail("anna@example.com")
        // The code screen is taken through pause, stop and destroy before approval, so only the
        // background work is left to finish the sign-in.
        Robolectric.buildActivity(EmailCodeAccessActivity::class.java, next).setup().pause().stop().destroy()

        server.approvePolling(next.getStringExtra("pollingId")!!) // the user opens the e-mailed link
        Backend.idleUntil { UserDataManager.isLoggedIn }
        // The work itself must end SUCCEEDED; a signed-in state alone would not show that the
        // polling stopped.
        Backend.idleUntil { polling().single().state == WorkInfo.State.SUCCEEDED }
        assertEquals("anna@example.com", runBlocking { Backend.api().getUserData().email })

        // A new splash screen plays the next launch; it must route to the main screen because the
        // session is already stored.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        assertNotNull("the next launch opens the main screen", main())
    }

    /** Changing the address stops the polling for the old one and opens the e-mail screen afresh. */
    @Test
    fun changeEmailStopsThePollingWork() {
        val screen = codeScreen(submitEmail("anna@example.com"))
        pastClickGuard()
        Screens.tap(screen.binding!!.btnChangeEmail)
        // The change-email button opens a popup window; the button inside it is found by its text,
        // the string email_code_change_email.
        val popup = app.latestPopupWindow.contentView as android.view.ViewGroup
        Screens.tap((0 until popup.childCount).map { popup.getChildAt(it) }
            .first { (it as? android.widget.Button)?.text == screen.getString(R.string.email_code_change_email) })
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        assertEquals(EmailAccessActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The cancellation is awaited rather than read once.
        Backend.idleUntil { polling().single().state == WorkInfo.State.CANCELLED }
        assertFalse(UserDataManager.isLoggedIn)
    }

    @Test
    fun wrongPinShowsAnErrorAndTheRightPinSignsIn() {
        val next = submitEmail("anna@example.com")
        val screen = codeScreen(next)
        val b = screen.binding!!
        val pin = server.pinFor("anna@example.com")
        // Picks a six-digit code that differs from the real PIN: 111111 when the PIN is 000000,
        // otherwise 000000.
        val wrong = if (pin == "000000") "111111" else "000000"

        b.etCode.setText(wrong)
        // The code is submitted through the editor's done action, as the keyboard would.
        b.etCode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Backend.idleUntil { b.codeLayout.error != null }
        assertEquals(screen.getString(R.string.email_code_wrong), b.codeLayout.error.toString())
        assertFalse(UserDataManager.isLoggedIn)
        // The wrong code must start no screen.
        assertNull(app.peekNextStartedActivity())

        b.etCode.setText(pin)
        b.etCode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        assertNotNull(main())
        assertEquals("anna@example.com", UserDataManager.getUser().email)
        // The PIN login cancels the polling work that submitEmail started.
        assertEquals("the PIN login ends the polling", WorkInfo.State.CANCELLED, polling().single().state)
    }

    @Test
    fun unknownEmailSignsUpOnlyWithTheTermsTickedThenSeesTheOnboardingSlides() {
        // Puts the server's app settings, which carry the countries, into AppSettingsManager
        // before the terms screen builds its country popup.
        AppSettingsManager.instance.setSettings(runBlocking { Backend.api().getAppSettings() })
        val next = submitEmail("new.user@example.com")
        assertEquals(TermsAccessActivity::class.java.name, next.component!!.className)
        assertEquals("new.user@example.com", next.getStringExtra("email"))

        val terms = Robolectric.buildActivity(TermsAccessActivity::class.java, next).setup().get()
        pastClickGuard()
        Screens.tap(terms.findViewById<View>(R.id.etCountryText))
        val popup = app.latestPopupWindow as CountryPopup
        val list = popup.contentView.findViewById<ListView>(R.id.countryList)
        // DK's index in the popup's own country list is used as both the position and the id of
        // the click.
        val dk = popup.countries.indexOfFirst { it.iso == "DK" }
        list.performItemClick(list, dk, dk.toLong())
        assertFalse("sign-up waits for the terms", terms.findViewById<View>(R.id.btnSignup).isEnabled)
        Screens.tap(terms.findViewById<CheckBox>(R.id.cbTerms))
        assertTrue(terms.findViewById<View>(R.id.btnSignup).isEnabled)
        Screens.tap(terms.findViewById<View>(R.id.btnSignup))

        // The backend now has the account and has mailed it a PIN; the code screen takes it.
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        // The sign-up's code screen is built from the intent the terms screen started.
        val code = codeScreen(app.nextStartedActivity)
        code.binding!!.etCode.setText(server.pinFor("new.user@example.com"))
        code.binding!!.etCode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        val slides = app.nextStartedActivity
        assertEquals("a new account sees the onboarding slides", OnboardingActivity::class.java.name, slides.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, slides).setup().get()
        pastClickGuard()
        Screens.tap(onboarding.findViewById<View>(R.id.btnSkip))
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        assertNotNull(main())
        assertEquals("new.user@example.com", runBlocking { Backend.api().getUserData().email })
    }

    @Test
    fun tooManyLoginMailsShowsTheServersAreBusyMessage() {
        // Five login mails are requested for this address straight through the API, so the request
        // made from the screen is the sixth.
        repeat(5) { runBlocking { Backend.api().authenticateByEmail(EmailAuthenticateRequest(email = "anna@example.com")) } }
        val screen = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        pastClickGuard()
        val b = screen.binding!!
        b.etEmail.setText("anna@example.com")
        b.cbConsent.isChecked = true
        Screens.tap(b.button)
        Backend.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.generic_error_servers_are_busy), ShadowToast.getTextOfLatestToast())
        // On the error no screen is started, so the user stays on the e-mail screen.
        assertNull(app.peekNextStartedActivity())
    }
}
