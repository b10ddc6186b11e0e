/*
 * Checks push-token registration by the main screen against the StubServer. setUp marks Google
 * Play as available and clears the stored token, so the app has no saved token. After the first
 * launch, both the server's user and the local settings must hold FirebaseMessaging.LOCAL_TOKEN. A
 * later check sends nothing while the local token is unchanged, even though the server has
 * forgotten it. A check made while the server is down leaves the local token empty, so the next
 * check tries again.
 */
package com.app.tgtg.entry

import app.data.local.UserDataManager
import app.main.CheckPushTokenAction
import app.main.MainPresenter
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.testing.Backend
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.AppSettings2
import stubserver.StubServer

/** The main screen registers the FCM token with the backend once. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Backend.start()
        // With Play available and an empty saved token, the first check on the main screen must
        // register.
        AppSettings2.appsettings.edit().putBoolean("_googlePlayAvailable", true).putString("pushToken", "").apply()
    }

    @After
    fun tearDown() {
        runCatching { UserDataManager.removeUser() } // stops at the AndroidKeyStore, which Robolectric lacks
        server.stop()
    }

    /**
     * The cast fails the test if the activity's presenter is not a MainPresenter.
     */
    private fun presenter(main: MainActivity) = main.getMainPresenter() as MainPresenter

    @Test
    fun mainScreenRegistersTokenOnceAndNotAgainWhenUnchanged() {
        Backend.signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.idleUntil { server.userField("anna@example.com", "pushToken") == FirebaseMessaging.LOCAL_TOKEN }
        // The token is saved locally as well; both waits must pass.
        Backend.idleUntil { AppSettings2.appsettings.getString("pushToken", "") == FirebaseMessaging.LOCAL_TOKEN }

        // The backend forgets it; an unchanged token is not sent again.
        server.setUserField("anna@example.com", "pushToken", null)
        // Runs the check once more, synchronously, on the test thread.
        runBlocking { CheckPushTokenAction(presenter(main)).execute() }
        assertNull(server.userField("anna@example.com", "pushToken"))
    }

    @Test
    fun failedRegistrationIsRetriedNextTime() {
        Backend.signIn(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Backend.idleUntil { AppSettings2.appsettings.getString("pushToken", "") == FirebaseMessaging.LOCAL_TOKEN }
        // Clearing the local token makes the next check try to register, and stopping the server
        // makes that attempt fail.
        AppSettings2.appsettings.edit().putString("pushToken", "").apply()
        server.stop()

        runBlocking { CheckPushTokenAction(presenter(main)).execute() }

        // Still empty: the failed attempt did not record the token.
        assertEquals("", AppSettings2.appsettings.getString("pushToken", ""))
        // Starts a new server so that tearDown has a running one to stop.
        server = Backend.start()
    }
}
