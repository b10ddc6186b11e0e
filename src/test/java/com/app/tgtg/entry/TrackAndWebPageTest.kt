/*
 * Tests tracked links and the web page screen. The first test confirms that the manifest routes
 * the browsable https link to TrackDeepLinkActivity. It then serves tracked links from a local
 * HTTP server: an unknown path gets 404 and leads to the splash screen, while the known path
 * redirects to an app deep link that must reach the item page. The second test opens
 * WebViewActivity with an empty intent and expects the generic error toast and the activity to
 * finish.
 */
package com.app.tgtg.entry

import android.content.Intent
import android.net.Uri
import com.app.tgtg.R
import com.app.tgtg.activities.deeplink.TrackDeepLinkActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.Screens
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

/** I2 tracked links resolved to the link they redirect to; I4 a web page opened without an address. */
@RunWith(RobolectricTestRunner::class)
class TrackAndWebPageTest {
    @get:Rule val backend = BackendRule(keyStore = true)
    private val server get() = backend.server

    @Test
    fun trackedLinkOpensTheItemItRedirectsTo() {
        Backend.signIn(server)
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://click.app.example/t/bread")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves the link the way the system resolves a tapped link, listing every activity
        // class that declares it handles it.
        val handlers = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
        assertTrue(handlers.toString(), TrackDeepLinkActivity::class.java.name in handlers)

        // Port 0 lets the OS choose a free port, read back below from tracker.address.
        val tracker = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0) // the link tracker's web server
        tracker.createContext("/t/") { ex ->
            val known = ex.requestURI.path == "/t/bread"
            if (known) ex.responseHeaders.add("Location", "examplefoodapp://item/it-cph-bread")
            // Sends headers with no body (length -1) and closes the exchange; only /t/bread gets a
            // Location header.
            ex.sendResponseHeaders(if (known) 302 else 404, -1); ex.close()
        }
        tracker.start()
        try {
            val base = "http://127.0.0.1:${tracker.address.port}/t/"
            // An unknown path gets 404, after which the activity finishes and starts the splash
            // screen.
            val gone = Robolectric.buildActivity(TrackDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(base + "gone"))).setup().get()
            Backend.idleUntil { gone.isFinishing }
            assertEquals(SplashActivity::class.java.name, Screens.app.nextStartedActivity.component!!.className)

            val t = Robolectric.buildActivity(TrackDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(base + "bread"))).setup().get()
            Backend.idleUntil { t.isFinishing }
            val next = Screens.app.nextStartedActivity
            // The redirect target arrives unchanged as the next intent's data.
            assertEquals("examplefoodapp://item/it-cph-bread", next.dataString)
            // Opens it through the app's deep-link route; the item id must end up in the item
            // page's saved state.
            Screens.open(next.dataString!!)
            assertEquals("it-cph-bread", Screens.reach(ItemViewActivity::class.java).getViewModel().savedStateHandle.get<String>("item_id"))
        } finally {
            // Stops with no delay, even when an assertion failed.
            tracker.stop(0)
        }
    }

    @Test
    fun webPageWithoutAnAddressShowsTheMessageAndCloses() {
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent()).setup().get()
        assertEquals(page.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}
