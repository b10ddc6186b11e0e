/*
 * Checks the impact figures after a paid order of two bread bags. The figures are shown on the
 * More hub, the money-saved screen and the CO2e screen, and they are also read straight from the
 * backend. Each test first buys through Backend.buyPaid. Screens loaded from the More tab are
 * polled with waitFor until asynchronous data arrives, and only then asserted.
 */
package com.app.tgtg.activities.tabmorestuff

import app.data.local.UserDataManager
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity
import com.app.tgtg.R
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.MeUi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The impact figures (More hub and its web pages, money saved, CO2e) after a paid order of two bags. */
@RunWith(RobolectricTestRunner::class)
class ImpactTest {
    /**
     * Signed in, so the purchase and the impact endpoints are tied to one user.
     */
    @get:Rule val backend = BackendRule(signedIn = true)
    private val server get() = backend.server

    /** Two bread bags (39 kr, worth 120 kr) bought and paid. */
    private fun buyTwoBreadBags() = Backend.buyPaid(server, "it-cph-bread", 2)

    /** The address the web page screen loaded. */
    private fun loadedUrl(a: android.app.Activity): String? {
        // Depth-first search of the view tree that returns the first WebView found, or null when
        // there is none.
        fun find(v: android.view.View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Robolectric's shadow records the last URL given to the WebView; no page is really
        // fetched.
        return find(a.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
    }

    @Test
    fun moreHubShowsImpactAndOpensBlogAndParcelTerms() {
        buyTwoBreadBags()
        val main = MeUi.moreTab(server)
        // The hub fills in after a network call, so the test waits for the text before asserting
        // it.
        MeUi.waitFor { MeUi.texts(main).contains("5.4 kg") }
        assertTrue("hub: ${MeUi.texts(main)}", MeUi.texts(main).contains("5.4 kg"))
        val settings = runBlocking { Backend.api().getUserSettings() }
        // The expected addresses come from the backend's user settings rather than fixed strings;
        // startsWith allows the app to add query parameters.
        for ((row, url) in listOf("Blog" to settings.blogUrl!!, "Terms for parcels" to settings.manufacturerTermsUrl!!)) {
            MeUi.tap(main, row)
            val web = MeUi.follow(WebViewActivity::class.java)
            // The screen must also still be open, and not have closed itself at once.
            assertTrue("$row opened ${loadedUrl(web)}", !web.isFinishing && loadedUrl(web)?.startsWith(url) == true)
        }
    }

    @Test
    fun moneySavedScreenListsTheMonthOfThePurchase() {
        buyTwoBreadBags()
        val screen = Robolectric.buildActivity(MoneySavedActivity::class.java).setup().get()
        // The adapter fills asynchronously; idleUntil drives the loopers until it has rows.
        Backend.idleUntil { screen.adapter.items.isNotEmpty() }
        assertEquals(listOf(2), screen.adapter.items.map { it.magicBagCount })
        // Each bag is worth 120 kr and costs 39 kr, so it saves 81 kr; two bags save 162 kr, which
        // is 16200 in minor units, all in the purchase's single month.
        assertEquals(16200, screen.adapter.items.single().moneySaved!!.minorUnits)
    }

    @Test
    fun co2eScreenShowsTheHubsFigure() {
        buyTwoBreadBags()
        val main = MeUi.moreTab(server)
        MeUi.waitFor { MeUi.texts(main).contains("5.4 kg") }
        MeUi.tap(main, R.id.tvCo2eSaved)
        val screen = MeUi.follow(DranoNiaActivity::class.java)
        MeUi.waitFor { MeUi.texts(screen).contains("5.4 kg") }
        assertTrue("CO2e screen (hub says 5.4 kg): ${MeUi.texts(screen)}", MeUi.texts(screen).contains("5.4 kg"))
        // Checks the backend's own value for the user as well, with a tolerance of 0.001.
        assertEquals(5.4, runBlocking { Backend.api().getDranoNia(UserDataManager.getUser().userId!!) }.dranoNiaValue, 0.001)
    }
}
