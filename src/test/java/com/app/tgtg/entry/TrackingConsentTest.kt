/*
 * Checks the tracking-consent screen. setUp starts the StubServer, resets the saved tracking
 * settings to defaults and sets the shared AppsFlyer instance's private started flag back to false
 * by reflection. Accepting must save opt-in with advertising on, leave the opt-out time at 0,
 * start the SDK and let the server receive one anonymous event. Skipping must leave the
 * advertising box unchecked, save opt-in without advertising, record an opt-out time and keep the
 * SDK stopped.
 */
package com.app.tgtg.entry

import android.widget.Button
import android.widget.CheckBox
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.Screens
import com.appsflyer.AppsFlyerLib
import model.UserTrackingSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.AppSettings2
import stubserver.StubServer

/** The tracking-consent choice is saved locally and decides which tracking SDKs start. */
@RunWith(RobolectricTestRunner::class)
class TrackingConsentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Backend.start()
        AppSettings2.setUserTrackingSettings(UserTrackingSettings())
        // The SDK instance is a singleton from getInstance, so a start in an earlier test would
        // otherwise still count.
        AppsFlyerLib::class.java.getDeclaredField("started").apply { isAccessible = true }.set(AppsFlyerLib.getInstance(), false)
    }

    @After
    fun tearDown() {
        // Resets the settings so that later tests start from the defaults.
        AppSettings2.setUserTrackingSettings(UserTrackingSettings())
        server.stop()
    }

    private fun open() = Robolectric.buildActivity(TrackingConsentActivity::class.java).setup().get()

    @Test
    fun acceptSavesConsentStartsAdvertisingSdkAndReportsIt() {
        val screen = open()
        Screens.tap(screen.findViewById<Button>(R.id.acceptButton))

        val saved = AppSettings2.getUserTrackingSettings()
        assertTrue(saved.isOptedIn && saved.advertisingEnabled)
        assertEquals("opted in: no opt-out time", 0L, saved.optOutTimestamp)
        assertTrue(AppsFlyerLib.getInstance().isStarted)
        // The event is sent asynchronously; waits until the server holds exactly one.
        Backend.idleUntil { server.held("anonymousEvents") == 1 }
    }

    @Test
    fun declineAdvertisingKeepsAdvertisingSdkOff() {
        val screen = open()
        // The advertising box starts unchecked, and skipping saves it that way.
        assertFalse(screen.findViewById<CheckBox>(R.id.trackingConsentAdvertising).isChecked)
        Screens.tap(screen.findViewById<Button>(R.id.skipButton))

        val saved = AppSettings2.getUserTrackingSettings()
        assertTrue(saved.isOptedIn)
        assertFalse(saved.advertisingEnabled)
        assertTrue("opted out: the opt-out time is recorded", saved.optOutTimestamp > 0)
        assertFalse(AppsFlyerLib.getInstance().isStarted)
    }
}
