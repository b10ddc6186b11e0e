/*
 * Robolectric tests walk the Discover feed and the screens it leads to, against the BackendRule
 * fake server: the location picker with its distance slider, a bucket's "See all" list, the map
 * page's markers, the feedback sheet and a store card's preview. Each test launches MainActivity,
 * selects a bottom tab and waits with Screens.loaded or Screens.settle before reading view text.
 * Other activities are reached with Screens.follow, and the picker's result is handed back with
 * receiveResult after the lifecycle is stepped by hand through the controller. The map is
 * inspected through GoogleMap's private fields, read by reflection.
 */
package app.discover

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.ui.UserFeedbackBottomSheet
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import app.store.StoreActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.entry.held
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.material.slider.Slider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.AppSettings2

/** The Discover feed and the location picker, a bucket's list, the map page, app feedback. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun aPlaceAndRadiusPickedInThePickerReloadTheFeedThere() {
        // The controller is kept so the test can pause, stop, restart and resume MainActivity
        // around the picker, as happens when another activity covers it and then finishes.
        val ctl = Screens.launch(server); val main = ctl.get()
        Screens.tap(main.findViewById(R.id.item_discover)); Screens.loaded(main)
        assertTrue(Screens.texts(main).toString(), "Nordic Crumb Bakery" in Screens.texts(main).joinToString())

        Screens.tap(Screens.find(main.window.decorView) { it.id == R.id.discoverLocationPicker }!!)
        val picker = Screens.follow(LocationPickerActivity::class.java)
        ctl.pause().stop() // covered by the picker
        val field = picker.findViewById<EditText>(R.id.searchField)
        // Typing the place runs a location search, and the first result is clicked through
        // performItemClick with the adapter's own view and id, the same path a tap on the list
        // takes.
        field.setText("Camden"); Screens.loaded(picker)
        val list = picker.findViewById<ListView>(R.id.locationList)
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0)); Screens.loaded(picker)
        // The user's drag on the distance slider to the 5 km mark
        val s = picker.findViewById<Slider>(R.id.distanceSlider)
        // x places the value 5 on the track: the side padding plus the value's fraction of the
        // range times the track width. For example, with a 1 to 21 range and a 400 px track, the
        // fraction is (5 - 1) / 20 = 0.2, so x = padding + 80.
        val x = s.trackSidePadding + (5f - s.valueFrom) / (s.valueTo - s.valueFrom) * s.trackWidth; val t = SystemClock.uptimeMillis()
        // Down, move and up events share one downTime t and are 50 ms apart at the slider's
        // vertical middle, which makes up a full drag gesture.
        for ((dt, a) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_MOVE, 100L to MotionEvent.ACTION_UP))
            s.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, a, x, s.height / 2f, 0))
        Screens.tap(Screens.withText(picker.window.decorView, "Use this location"))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The drag is judged by its effect on the stored distance, with a tolerance of 0.01 km.
        assertEquals(5.0, AppSettings2.getSelectedDistanceKm().toDouble(), 0.01)

        // MainActivity is restarted before it receives the picker's result and resumed afterwards,
        // which follows the order Android uses when a covering activity finishes.
        ctl.restart(); shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        ctl.resume(); Screens.loaded(main); Screens.loaded(main)
        val feed = Screens.texts(main).joinToString(" | ")
        // After the reload the feed must carry the 5 km heading and Lock Side Cafe, and none of
        // the stores shown for the first location.
        assertTrue(feed, "Within 5 km" in feed && "Lock Side Cafe" in feed)
        assertFalse(feed, "Nordic Crumb" in feed || "Harbour Deli" in feed)
    }

    @Test
    fun seeAllOpensTheBucketWithItsItems() {
        val main = Screens.launch(server).get()
        Screens.tap(main.findViewById(R.id.item_discover)); Screens.loaded(main)
        // The row is chosen by its first text being the "Nearby" title, so the "See all" that is
        // tapped belongs to that bucket.
        val row = Screens.find(main.window.decorView) { it is DiscoverRowView && Screens.texts(it).firstOrNull() == "Nearby" }!!
        Screens.tap(Screens.withText(row, "See all"))
        val bucket = Screens.follow(BrowseBucketActivity::class.java)
        val rows = Screens.rows(bucket, Screens.find(bucket.window.decorView) { it.id == R.id.rvView } as RecyclerView).joinToString(" | ")
        assertTrue(rows, "Bread bag" in rows && "Vegan salad bag" in rows && "Canteen" !in rows)
    }

    @Test
    fun theMapPageMarksTheStoresInViewAndATappedMarkerShowsItsStore() {
        val main = Screens.launch(server).get()
        Screens.tap(main.findViewById(R.id.item_browse)); Screens.loaded(main)
        Screens.tap(Screens.find(main.window.decorView) { it is android.widget.TextView && it.text.toString() == "Map" }!!); Screens.loaded(main)
        var map: GoogleMap? = null
        (Screens.find(main.window.decorView) { it is MapView } as MapView).getMapAsync { map = it }; Screens.settle(200)
        val markers = map!!.markers
        // Rounding the positions to three decimals lets the check compare them as a set of strings
        // without tiny floating-point differences breaking the equality.
        val spots = markers.map { "%.3f,%.3f".format(it.position.latitude, it.position.longitude) }.toSet()
        assertEquals(setOf("55.692,12.555", "55.669,12.546"), spots) // the bakery and the deli; no hidden or donation-only store
        assertTrue(markers.all { it.icon != null }) // coloured by availability
        // Robolectric can't touch the map renderer: the listener the page registered is called as the SDK does
        val click = GoogleMap::class.java.getDeclaredField("markerClick").apply { isAccessible = true }.get(map) as GoogleMap.OnMarkerClickListener
        // The marker below latitude 55.67 is the one at 55.669 in the expected set, and the strip
        // is then expected to show Harbour Deli.
        click.onMarkerClick(markers.first { it.position.latitude < 55.67 }); Screens.loaded(main)
        // Requiring a FrameLayout parent narrows the match to the itemList that sits inside one.
        val strip = Screens.find(main.window.decorView) { it.id == R.id.itemList && it.parent is android.widget.FrameLayout } as RecyclerView
        assertTrue(strip.isShown && Screens.texts(strip).any { "Harbour Deli" in it })
    }

    @Test
    fun theFeedbackSheetSendsTheRatingAndText() {
        // The Remote Config server's value that asks for the prompt on Discover (no Remote Config backend here)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("User_Feedback_Popup" to "DISCOVER"))
        // The finally block resets the default even when an assertion fails, so later tests in the
        // same process do not start with the Discover prompt configured.
        try {
            val main = Screens.launch(server).get()
            Screens.tap(main.findViewById(R.id.item_discover)); Screens.loaded(main)
            // The sheet is taken as the most recently shown dialog, so the cast fails if any other
            // dialog opened after it.
            val sheet = ShadowDialog.getLatestDialog() as UserFeedbackBottomSheet
            // The dialog's root is laid out before its texts are read or its buttons tapped.
            val root = sheet.window!!.decorView; Screens.layout(root)
            assertTrue(Screens.texts(root).toString(), "How do you like the app?" in Screens.texts(root))
            Screens.tap(sheet.binding.happyButton.binding.root)
            (Screens.find(root) { it is EditText } as EditText).setText("Great bags near me")
            Screens.tap(Screens.withText(root, "Send"))
            // Sending happens asynchronously, so the test waits until the fake server holds a
            // feedback entry and then reads the first entry as text.
            Backend.idleUntil { (server.held("feedback") as List<*>).isNotEmpty() }
            val sent = (server.held("feedback") as List<*>).first().toString()
            // The happy button must appear as HAPPY in the sent payload, next to the typed text.
            assertTrue(sent, "HAPPY" in sent && "Great bags near me" in sent)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("User_Feedback_Popup" to ""))
        }
    }

    @Test
    fun aStoreCardInStoresNearYouOpensItsPreviewAndItsAboutLinkTheStore() {
        val main = Screens.launch(server).get()
        Screens.tap(main.findViewById(R.id.item_discover)); Screens.loaded(main)
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        // The list scrolls only as far as its content allows, so a large offset brings the
        // SupermarketBucketView into layout.
        feed.scrollBy(0, 100_000); Screens.settle(200) // scrolled down to "Stores near you", below the fold
        val row = Screens.find(feed) { it is SupermarketBucketView }!!
        Screens.tap(Screens.find(row) { it is android.widget.TextView && it.text.toString() == "Harbour Deli" }!!)
        val sheet = ShadowDialog.getLatestDialog(); assertTrue(sheet.isShowing)
        // Laying out again after settle measures whatever the sheet loaded in the meantime, before
        // its texts are read.
        val root = sheet.window!!.decorView; Screens.layout(root); Screens.settle(); Screens.layout(root)
        val texts = Screens.texts(root).toString()
        for (t in listOf("Harbour Deli", "Vegan salad bag", "Lunch box")) assertTrue(texts, t in texts)
        Screens.tap(Screens.withText(root, "About"))
        // The store screen is given time to load its details and is laid out before the test
        // searches it for the address.
        val store = Screens.follow(StoreActivity::class.java); Screens.settle(1000); Screens.layout(store)
        assertTrue(Screens.texts(store).toString(), Screens.texts(store).any { "Istedgade 18" in it })
    }
}
