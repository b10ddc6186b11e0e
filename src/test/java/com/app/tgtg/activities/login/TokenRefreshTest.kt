/*
 * Checks the app's token handling through a real call, the active-orders list, built from the
 * app's own Hilt singleton component. Each test changes the tokens held in UserDataManager and
 * then reads back what the call left there. The three cases are: the backend refuses the access
 * token, the local clock says it has expired, and the refresh itself is refused, which must log
 * the user out.
 */
package com.app.tgtg.activities.login

import app.data.local.UserDataManager
import app.di.SingletonComponentImpl
import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * The token refresh every authenticated call rests on (TokenUtil), seen through one such call:
 * the active-orders list of OrderRepository.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    /**
     * Each test starts signed in with a key store installed, so UserDataManager already holds an
     * access and a refresh token.
     */
    @get:Rule val backend = BackendRule(keyStore = true, signedIn = true)
    private val server get() = backend.server

    /**
     * Builds a new OrderRepository on every call from the application's generated component, so
     * requests go through the app's real client and token refresh.
     */
    private fun orders() = SingletonComponentImpl.createOrderRepository(
        (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
    )

    @Test
    fun accessTokenTheBackendRefusesIsRefreshedAndTheCallRetried() {
        val oldRefresh = UserDataManager.refreshToken!!
        // Only the token string is replaced and its expiry is left alone, so the refresh can only
        // be triggered by the backend's refusal.
        UserDataManager.accessToken = "at_no_longer_valid" // still valid by the local clock

        val result = runBlocking { orders().getActiveReceipts() }

        assertNotNull(result)
        assertNotEquals("at_no_longer_valid", UserDataManager.accessToken)
        // A changed refresh token shows that each refresh hands out a new one.
        assertNotEquals(oldRefresh, UserDataManager.refreshToken)
        assertTrue(UserDataManager.isLoggedIn)
    }

    @Test
    fun accessTokenExpiredByTheLocalClockIsRefreshedBeforeTheCall() {
        val oldAccess = UserDataManager.accessToken
        // The expiry is kept in epoch seconds, as the check at the end shows; 1 is long past, so
        // the refresh must run before the request is sent.
        UserDataManager.accessTokenExpiresAt = 1L

        runBlocking { orders().getActiveReceipts() }

        assertNotEquals(oldAccess, UserDataManager.accessToken)
        assertTrue(UserDataManager.accessTokenExpiresAt!! > System.currentTimeMillis() / 1000)
    }

    @Test
    fun refusedRefreshLogsTheUserOut() {
        // The stored refresh token was used elsewhere, so the backend no longer knows it.
        runBlocking { Backend.api().refreshToken(RefreshToken().setToken(UserDataManager.refreshToken!!)) }
        UserDataManager.accessToken = "at_no_longer_valid"
        var loggedOut = false
        UserDataManager.onLogout = { loggedOut = true }

        // runCatching catches the HttpException thrown out of runBlocking, so the test can look at
        // its status code.
        val error = runCatching { runBlocking { orders().getActiveReceipts() } }.exceptionOrNull()

        assertEquals(401, (error as HttpException).code())
        assertTrue(loggedOut)
        assertFalse(UserDataManager.isLoggedIn)
        assertNull(UserDataManager.accessToken)
        assertNull(UserDataManager.refreshToken)
        // Clears the hook, which UserDataManager holds for the whole process.
        UserDataManager.onLogout = null
    }
}
