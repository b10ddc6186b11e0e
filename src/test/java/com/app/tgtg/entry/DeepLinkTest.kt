/*
 * Opens app links through Screens.open and then checks, with reach, that the screen each link
 * names comes up with the right state. The links are an item, a store, a hidden-store unlock, a
 * filtered browse list and the map. An item link works without a known location, an unknown link
 * starts only the main screen, and the newsletter opt-in link reaches the backend.
 */
package com.app.tgtg.entry

import android.widget.EditText
import app.browse.BrowseFragment
import app.data.local.FilterDefaults
import com.app.tgtg.testing.BackendRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.store.StoreActivity
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.Screens
import com.app.tgtg.testing.Screens.open
import com.app.tgtg.testing.Screens.reach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** I1: app links, through the link screen and the splash, open the screen each names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * Signed in, with a key store, so links to signed-in screens can open.
     */
    @get:Rule val backend = BackendRule(keyStore = true, signedIn = true)
    private val server get() = backend.server

    @Test
    fun linksOpenTheItemStoreUnlockAndFilteredBrowseScreens() {
        open("https://share.app.example/item/it-cph-bread")
        // The item id from the link's last path segment ends up in the view model's saved state.
        assertEquals("it-cph-bread", reach(ItemViewActivity::class.java).getViewModel().savedStateHandle.get<String>("item_id"))

        open("examplefoodapp://store/st-cph-deli")
        assertTrue(Screens.texts(reach(StoreActivity::class.java)).any { it.contains("Harbour Deli") })

        open("examplefoodapp://unlock/hidden/CANAL42")
        val unlock = reach(UnlockHiddenStoreActivity::class.java)
        // The unlock link fills the code field, but the test does not submit it.
        assertEquals("CANAL42", unlock.findViewById<EditText>(R.id.textField).text.toString())

        // Path pairs set the filters: pickupfrom 18:30 gives hour 18 and minute 30, and
        // hidesoldout 1 turns showOnlyAvailable on.
        open("https://share.app.example/stores/list/filter/pickupfrom/18:30/hidesoldout/1")
        reach(MainActivity::class.java)
        val f = FilterDefaults.filters
        assertEquals(listOf(18, 30), listOf(f.fromHour, f.fromMinute))
        assertTrue(f.showOnlyAvailable)

        open("examplefoodapp://stores/map")
        val main = reach(MainActivity::class.java)
        assertEquals(R.id.item_browse, main.findViewById<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId)
        // The map link selects the browse tab, and the single BrowseFragment gets STARTPAGE 1.
        assertEquals("the map page", 1, main.supportFragmentManager.fragments.filterIsInstance<BrowseFragment>().single().arguments!!.getInt("STARTPAGE"))
    }

    @Test
    fun itemLinkWithoutLocationPermissionShowsTheItem() { // no position known, no place picked
        open("examplefoodapp://item/it-cph-bread")
        val item = reach(ItemViewActivity::class.java)
        // The item's text loads asynchronously, so the assertion wraps a wait for it.
        assertTrue(Screens.texts(item).toString(), Screens.waitFor { Screens.texts(item).any { it.contains("Bread bag") } })
    }

    @Test
    fun unknownLinkOpensOnlyTheMainScreen() {
        open("https://share.app.example/no/such/page")
        reach(MainActivity::class.java)
        // Gives any later screen start time to happen before the check.
        Screens.settle(800)
        // Drains every recorded start until nextStartedActivity returns null, and fails if any
        // start was for a screen other than the main one.
        assertNull(generateSequence { Screens.app.nextStartedActivity }.mapNotNull { it.component?.className }
            .firstOrNull { it != MainActivity::class.java.name })
    }

    @Test
    fun newsletterOptInLinkUpdatesTheBackend() {
        open("examplefoodapp://settings/email/opt-in")
        // The test passes once the server's newsletter field for the user turns true.
        Backend.idleUntil { server.userField("anna@example.com", "newsletter") == true }
    }
}
