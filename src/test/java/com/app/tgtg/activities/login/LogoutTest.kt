/*
 * Signs in through the server and caches an order locally, then logs out from the profile screen
 * and checks both sides. The tap on Log out opens a confirm popup; its positive button starts the
 * login screen with fromLogout set and finishes the profile. Clearing the tokens and the local
 * orders is awaited rather than checked at once. The refresh token kept from before logout is then
 * sent to the server, and a 401 shows the session was revoked.
 */
package com.app.tgtg.activities.login

import android.view.View
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.Screens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profile -> Log out -> confirm. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule val backend = BackendRule(keyStore = true)
    private val server get() = backend.server

    @Test
    fun confirmedLogoutEndsTheSessionOnBothSidesAndOpensLogin() {
        val application = RuntimeEnvironment.getApplication()
        Backend.signIn(server)
        val oldRefreshToken = UserDataManager.refreshToken!!
        val orders = LocalDatabase.getInstance(application).orderDao()
        // The cached order gives the logout something to clear; its removal is part of the wait
        // below.
        runBlocking { orders.insertOrder(Order(orderId = "cached-1", state = OrderState.ACTIVE)) }

        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the double-click guard
        Screens.tap(profile.findViewById<View>(R.id.miLogout))
        val popup = shadowOf(application).latestPopupWindow
        Screens.tap(popup.contentView.findViewById<View>(R.id.btnPositive))

        // The login screen is read right after the confirm tap, with no wait.
        val next = shadowOf(application).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("fromLogout", false))
        assertTrue(profile.isFinishing)

        Backend.idleUntil { !UserDataManager.isLoggedIn && runBlocking { orders.getAllOrders() }.isEmpty() }
        assertNull(UserDataManager.accessToken)
        assertNull(UserDataManager.refreshToken)
        // The backend revoked the session: its refresh token no longer works.
        val refresh = runBlocking { Backend.api().refreshToken(RefreshToken().setToken(oldRefreshToken)) }
        assertEquals(401, refresh.code())
    }
}
