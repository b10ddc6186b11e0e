package com.app.tgtg.activities.tabmorestuff

import android.content.Intent
import app.data.local.UserDataManager
import app.user.UserDataField
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** G5: the e-mail change request from the edit-profile screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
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

    private fun edit(field: UserDataField) =
        Robolectric.buildActivity(EditDataActivity::class.java, Intent().putExtra("DATA", field)).setup().get()

    @Test
    fun emailChangeRequestIsSentForTheTypedAddress() {
        val screen = edit(UserDataField.EMAIL)
        screen.binding.emailInput.setText("anna.new@example.com")
        // Step 2 of the e-mail flow: the typed address is submitted.
        screen.sendEmailUpdate("anna.new@example.com")
        Backend.idleUntil { screen.viewModel.state.value != null }
        assertTrue(screen.viewModel.state.value!!.success)
        assertEquals("anna.new@example.com", runBlocking { Backend.api().getEmailStatus() }.pending_email)
    }

    @Test
    fun invalidEmailIsRejectedWithoutARequest() {
        val screen = edit(UserDataField.EMAIL)
        screen.sendEmailUpdate("not-an-address")
        assertEquals(screen.getString(R.string.email_access_invalid), screen.binding.emailInput.error.toString())
        assertEquals(null, runBlocking { Backend.api().getEmailStatus() }.pending_email)
    }

}
