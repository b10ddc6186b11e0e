/*
 * Walks the profile screens from the More tab by taps: the e-mail change with its validation and
 * verification popup, the newsletter switch, and the tracking consent. The shared helper profile()
 * goes through Account details to Profile. Outcomes are checked both in the views and on the
 * backend or in AppSettings2, polling with waitFor where the screen saves over the network.
 */
package com.app.tgtg.activities.tabmorestuff

import android.widget.CheckBox
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.MeUi
import kotlinx.coroutines.runBlocking
import model.UserTrackingSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettings2

/** Profile and e-mail change, newsletter, tracking consent: from the More tab by taps. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    /** More → Account details → Profile. */
    private fun profile(main: MainActivity): ProfileActivity {
        // Each follow takes the activity started by the previous tap and brings it up, so the taps
        // must run in this order.
        MeUi.tap(main, "Account details")
        MeUi.tap(MeUi.follow(AccountDetailsActivity::class.java), "Profile")
        return MeUi.follow(ProfileActivity::class.java)
    }

    @Test
    fun profileShowsTheUserAndTheEmailChangeGoesThroughVerification() {
        val p = profile(MeUi.moreTab(server))
        // containsAll ignores order, so any layout of the name, e-mail and country rows passes.
        assertTrue("profile rows: ${MeUi.texts(p)}", MeUi.texts(p).containsAll(listOf("Anna", "anna@example.com", "Denmark")))
        MeUi.tap(p, R.id.miEmail)
        val e = MeUi.follow(EditDataActivity::class.java)
        val input = e.binding.emailInput as TextView
        // Both conditions mark the end of loading: the field is filled from the e-mail status and
        // the progress bar is hidden.
        MeUi.waitFor { input.text.toString() == "anna@example.com" && !e.binding.progressBar.isShown }
        assertFalse("loading after the status arrived", e.binding.progressBar.isShown)
        // A double @ and no top-level domain must be refused before anything is sent.
        input.text = "anna.larsen@@example"
        MeUi.tap(e.binding.header.actionButton)
        // The error shows asynchronously, so the test waits for it before comparing it with the
        // string resource.
        MeUi.waitFor { input.error != null }
        assertEquals(e.getString(R.string.email_access_invalid), input.error?.toString())
        input.text = "anna.larsen@example.com"
        MeUi.tap(e.binding.header.actionButton)
        MeUi.waitFor { MeUi.popupTexts().contains("Check your inbox") }
        assertTrue("after saving: ${MeUi.popupTexts()}", MeUi.popupTexts().contains("Check your inbox"))
        // The new address is held as pending on the server until it is verified.
        assertEquals("anna.larsen@example.com", runBlocking { Backend.api().getEmailStatus() }.pending_email)
    }

    @Test
    fun newsletterSwitchedOffIsSaved() {
        val p = profile(MeUi.moreTab(server))
        MeUi.tap(p, "Notifications")
        val news = MeUi.follow(NotificationSettingsActivity::class.java).binding.newsletterSwitch
        // Reads the server's value fresh on every call, so waitFor can poll it.
        fun onServer() = runBlocking { Backend.api().getUserData() }.wantsNewsletter()
        // Makes sure the newsletter is on first, so the tap that follows really switches it off.
        if (!news.isChecked) { MeUi.tap(news); MeUi.waitFor { onServer() } }
        assertTrue(onServer())
        MeUi.tap(news)
        MeUi.waitFor { !onServer() }
        assertFalse("server still has the newsletter on", onServer())
        // Reopens the screen so the switch is set from saved state, not from the earlier tap.
        MeUi.tap(p, "Notifications")
        assertFalse(MeUi.follow(NotificationSettingsActivity::class.java).binding.newsletterSwitch.isChecked)
    }

    @Test
    fun trackingConsentShowsTheSavedChoice() {
        // Resets to default settings, with advertising unchecked, as the next assertion expects.
        AppSettings2.setUserTrackingSettings(UserTrackingSettings())
        val main = MeUi.moreTab(server)
        MeUi.tap(main, "Privacy")
        val privacy = MeUi.follow(PrivacyActivity::class.java)
        MeUi.tap(privacy, "Tracking settings")
        var tc = MeUi.follow(TrackingConsentActivity::class.java)
        assertFalse(tc.findViewById<CheckBox>(R.id.trackingConsentAdvertising).isChecked)
        MeUi.tap(tc, "Allow personalised advertising")
        MeUi.tap(tc, "Save my choices")
        // Saving closes the screen and stores the choice in AppSettings2.
        assertTrue(tc.isFinishing && AppSettings2.getUserTrackingSettings().advertisingEnabled)
        // The privacy screen is still open beneath, so tapping it again opens a new consent
        // screen.
        MeUi.tap(privacy, "Tracking settings")
        tc = MeUi.follow(TrackingConsentActivity::class.java)
        assertTrue("reopened: the saved advertising choice", tc.findViewById<CheckBox>(R.id.trackingConsentAdvertising).isChecked)
    }
}
