/*
 * Covers two flows reached from the More tab. In the first, a hidden store is unlocked by code: a
 * wrong code shows an error, the right one finishes the screen, and the result is handed back to
 * the list by hand. In the second, a store sign-up is driven through the fragments of a navigation
 * host, step by step. Backend state is checked through the API or through the server's stored user
 * fields.
 */
package com.app.tgtg.activities.tabmorestuff

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.alrivel.AlriVelActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity
import com.app.tgtg.entry.userField
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.MeUi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Unlock a hidden store (seed: Canal Staff Canteen, code CANAL42), register a store. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    /**
     * Asks for hidden-only items near fixed Copenhagen coordinates and keeps the names of their
     * stores.
     */
    private fun serverHidden() = runBlocking {
        Backend.api().listItems(ListItemRequest.Builder().setUserId(UserDataManager.getUser().userId!!)
            .setLocation(LatLngInfo(55.6761, 12.5683)).setHiddenOnly(true).build()).items.orEmpty().mapNotNull { it.store?.storeName }
    }

    @Test
    fun unlockedStoreShowsInTheListBelow() {
        val main = MeUi.moreTab(server)
        MeUi.tap(main, "Account details")
        MeUi.tap(MeUi.follow(AccountDetailsActivity::class.java), "Profile")
        MeUi.tap(MeUi.follow(ProfileActivity::class.java), "Hidden stores")
        // The list screen is built from the started intent, and its controller is kept so a later
        // intent can be delivered to it.
        val listCtl = Robolectric.buildActivity(SolbeNiaActivity::class.java, MeUi.app.nextStartedActivity).setup()
        val list = listCtl.get()
        MeUi.settle()
        MeUi.tap(list, R.id.btnUnlockStore)
        // Peeks without consuming, so the same intent can be matched when the result is delivered,
        // before follow takes it.
        val unlockIntent = MeUi.app.peekNextStartedActivity()
        val unlock = MeUi.follow(UnlockHiddenStoreActivity::class.java)
        (unlock.binding.textField as TextView).text = "WRONG77"
        // The continue button must be tapped again after each new code; changing the text alone
        // sends nothing.
        MeUi.tap(unlock.binding.continueButton)
        MeUi.waitFor { unlock.binding.errorView.isShown }
        assertEquals("This code is not valid", unlock.binding.errorView.text.toString())
        (unlock.binding.textField as TextView).text = "  canal42 "
        // The code with surrounding spaces and in lower case is still accepted.
        MeUi.tap(unlock.binding.continueButton)
        MeUi.waitFor { unlock.isFinishing }
        assertEquals(listOf("Canal Staff Canteen"), serverHidden())
        // The system's part: the unlock screen's start of the list (CLEAR_TOP) and its result reach the list.
        MeUi.app.nextStartedActivity?.let { listCtl.newIntent(it) }
        // Hands the unlock screen's result code and data to the list, as the system would when the
        // list sits under it.
        shadowOf(list).receiveResult(unlockIntent, shadowOf(unlock).resultCode, shadowOf(unlock).resultIntent)
        // The list reloads asynchronously after the result, so the test waits for the store's
        // name.
        MeUi.waitFor { MeUi.withText(list.window.decorView, "Canal Staff Canteen") != null }
        assertTrue("the list after unlocking: ${MeUi.texts(list)}", MeUi.texts(list).any { it.contains("Canal Staff Canteen") })
    }

    @Test
    fun storeSignUpMovesOnAfterThePhone() {
        val main = MeUi.moreTab(server)
        MeUi.tap(main, "Sign up your store")
        val act = MeUi.follow(AlriVelActivity::class.java)
        // The current step is the primary navigation fragment inside the sign-up's
        // NavHostFragment; it changes with each Next.
        fun step(): Fragment = (act.supportFragmentManager.findFragmentById(R.id.store_signup_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        fun <T : View> v(id: Int): T = step().requireView().findViewById(id)
        // Returns whether the step's class name reached the given name within waitFor's limit.
        fun at(name: String) = MeUi.waitFor { step().javaClass.simpleName == name }
        MeUi.tap(step().requireView(), "Join as a store")
        v<TextView>(R.id.nameEditField).text = "Anna's Bakery"; MeUi.tap(step().requireView(), "Next")
        assertTrue(at("AlriVelEmailFragment"))
        v<TextView>(R.id.emailEditField).text = "shop@annasbakery.example"; MeUi.tap(step().requireView(), "Next")
        assertTrue(at("AlriVelPhoneFragment"))
        // A country code with an empty phone number must stop at this step with an error.
        v<TextView>(R.id.countryCodeEditField).text = "45"; v<TextView>(R.id.phoneEditField).text = ""
        MeUi.tap(step().requireView(), "Next")
        assertTrue("missing phone: ${MeUi.texts(step().requireView())}", MeUi.texts(step().requireView()).contains("Enter a phone number"))
        v<TextView>(R.id.phoneEditField).text = "31415926"; MeUi.tap(step().requireView(), "Next")
        // A single Next after a valid phone must move on to the country step.
        assertTrue("one Next after a valid phone: ${step().javaClass.simpleName}", at("AlriVelCountryFragment"))
        // The phone number is already saved on the server when the phone step is left.
        assertEquals("31415926", server.userField("anna@example.com", "phoneNumber"))
        MeUi.tap(v<View>(R.id.countryField))
        // The country list lives in a popup window; if none is shown, the pick is skipped.
        MeUi.app.latestPopupWindow?.contentView?.findViewById<ListView>(R.id.countryList)?.let { countries ->
            val dk = (0 until countries.adapter.count).first { countries.adapter.getItem(it).toString().contains("Denmark") }
            // performItemClick needs the row view, the position and the id, as a real tap would
            // give them.
            countries.performItemClick(countries.adapter.getView(dk, null, countries), dk, countries.adapter.getItemId(dk)); MeUi.settle()
        }
        MeUi.tap(step().requireView(), "Next")
        // The last Next asks for confirmation in a popup, and only Continue sends the sign-up.
        MeUi.tapPopup("Continue")
        MeUi.waitFor { server.userField("anna@example.com", "ownStoreName") != null }
        assertEquals("Anna's Bakery", server.userField("anna@example.com", "ownStoreName"))
    }
}
