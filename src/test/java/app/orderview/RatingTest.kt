/*
 * Tests rating a collected order: the order is bought and redeemed through the API client, then
 * OrderActivity is opened and its star row and Submit button are used. The first test walks
 * through the rating sheet page by page and reads the rating back from the server's held orders by
 * reflection, checking the overall score, the chosen reason and the collection score. The second
 * test closes a first order screen completely before rating a second one, then checks which screen
 * the loading overlay belongs to.
 */
package app.orderview

import android.content.Intent
import android.view.View
import app.orderview.Screens.follow
import app.ui.LoadingPopupWindow
import app.ui.RatingBottomSheet
import app.orderview.Screens.launchSignedIn
import app.orderview.Screens.layout
import app.orderview.Screens.tap
import app.orderview.Screens.waitFor
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.entry.held
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Ben rates his collected fruit and veg bag (its redeem window is open) low, through the rating sheet. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    /**
     * Returns null while the server has no rating for the order; the order itself must exist, or
     * the !! fails. The rating is a private field, read by reflection.
     */
    private fun heldRating(orderId: String): JsonObject? {
        val order = (server.held("orders") as Map<*, *>)[orderId]!!
        return order.javaClass.getDeclaredField("rating").apply { isAccessible = true }.get(order) as JsonObject?
    }

    @Test
    fun lowRatingNeedsAStarAndSendsTheChosenReason() {
        val main = launchSignedIn(server, "ben@example.co.uk")
        val orderId = buyPaidOrder(server, "it-lon-veg")
        runBlocking { Backend.api().redeemOrder(orderId) }   // collected: the swipe's own request
        main.startActivity(Intent(main, OrderActivity::class.java).putExtra("ORDERID", orderId))
        val order = follow(OrderActivity::class.java)
        waitFor { layout(order); order.findViewById<View>(R.id.btnSubmit)?.isShown == true }

        // the mistake: Submit before any star is refused, and nothing is sent
        val submit = order.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled)
        tap(submit)
        // The tap on the disabled button opened no rating sheet and sent no rating.
        assertTrue(ShadowDialog.getLatestDialog() !is RatingBottomSheet && heldRating(orderId) == null)

        tap(order.findViewById<View>(R.id.starTwo))
        tap(submit)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Each page of the sheet appears only after the previous tap is handled, so the words are
        // waited for before they are tapped.
        fun step(words: String) {
            waitFor { Screens.withText(sheet, words) != null }
            tap(sheet, words)
        }
        step("Next")                                                   // "We are sorry to hear that"
        // The sheet's star tap sends a first rating, and the wait confirms the server has it
        // before a reason is chosen.
        tap(sheet.findViewById<View>(R.id.starTwo)); waitFor { heldRating(orderId) != null }
        step("Not fresh")
        step("Next")
        tap(sheet.findViewById<View>(R.id.starFour))                    // the collection
        step("Next")
        step("Submit")                                                 // what was in the bag (left empty)

        // Waits for the service score of 4 from the last step before reading the whole rating.
        waitFor { heldRating(orderId)?.getAsJsonObject("service")?.get("score")?.asInt == 4 }
        val rating = heldRating(orderId)!!
        assertEquals(2, rating.getAsJsonObject("overall").get("score").asInt)
        assertEquals("CONTENT_NOT_FRESH", rating.getAsJsonObject("content").getAsJsonArray("reasons")[0].asString)
        assertEquals(4, rating.getAsJsonObject("service").get("score").asInt)
        // The sheet closes once the last page is submitted.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** A second collected order, rated after the first one's screen was closed: Submit's loading overlay shows over the second screen. */
    @Test
    fun theSecondOrdersSubmitShowsTheLoadingOverlayOnItsOwnScreen() {
        val main = launchSignedIn(server, "ben@example.co.uk")
        fun submitLowRating(): ActivityController<OrderActivity> {
            val orderId = buyPaidOrder(server, "it-lon-veg")
            runBlocking { Backend.api().redeemOrder(orderId) }
            main.startActivity(Intent(main, OrderActivity::class.java).putExtra("ORDERID", orderId))
            // Built from the intent that startActivity queued, so each call gets its own
            // ActivityController that the caller can take down.
            val screen = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(main.application).nextStartedActivity).setup()
            val order = screen.get()
            waitFor { layout(order); order.findViewById<View>(R.id.btnSubmit)?.isShown == true }
            tap(order.findViewById<View>(R.id.starTwo))
            tap(order.findViewById<View>(R.id.btnSubmit))
            return screen
        }
        val first = submitLowRating()
        // The sheet is dismissed and the first screen goes through finish, pause, stop and
        // destroy, so it is no longer live when the second screen submits.
        ShadowDialog.getLatestDialog().dismiss()
        first.get().finish()
        first.pause().stop().destroy()

        val second = submitLowRating().get()
        // The latest popup is the overlay from Submit; assertSame checks it was created with the
        // second activity as its context, not the destroyed first one.
        val overlay = shadowOf(main.application).latestPopupWindow as LoadingPopupWindow
        assertTrue(overlay.isShowing)
        assertSame(second, overlay.context)
    }
}
