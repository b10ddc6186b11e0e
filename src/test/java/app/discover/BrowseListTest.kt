/*
 * Robolectric tests drive the Browse tab against the fake server that BackendRule supplies,
 * tapping views through the Screens helpers and reading the list rows back as text. Each test
 * launches MainActivity, switches to the Browse tab and then to its List or Map page, and asserts
 * on row text, on the error view or on the process-wide FilterDefaults.filters that the UI writes
 * into. The filter object outlives each test, so tearDown resets it after every one. Results from
 * FilterActivity are handed back with receiveResult, because Robolectric does not deliver activity
 * results by itself.
 */
package app.discover

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.local.FilterDefaults
import app.model.SearchFilter
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.testing.BackendRule
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Circle
import org.junit.Rule
import settings.AppSettings2
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Browse tab's list page, its map page, and the filter screen and search narrowing them. */
@RunWith(RobolectricTestRunner::class)
class BrowseListTest {
    /**
     * server is a getter, so each use reads the rule's current server rather than one captured
     * when the class was built.
     */
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @After
    fun tearDown() {
        // Tests set showOnlyAvailable and searchText on this shared object, so replacing it with a
        // fresh SearchFilter stops one test's narrowing from carrying into the next.
        FilterDefaults.filters = SearchFilter()
    }

    /** The Browse tab's list page, opened by its tab and its "List" page tab. */
    private fun listPage(): MainActivity {
        // Each tap is followed by Screens.loaded so that the next lookup sees the views the tap
        // produced. The List page tab is found by its text, not by an id.
        val main = Screens.launch(server).get()
        Screens.tap(main.findViewById(R.id.item_browse)); Screens.loaded(main)
        Screens.tap(Screens.find(main.window.decorView) { it is TextView && it.text.toString() == "List" }!!); Screens.loaded(main)
        return main
    }

    /**
     * Joining the rows with " | " gives one string that serves both as the content to search and
     * as the assertion message showing what the list held.
     */
    private fun rows(main: MainActivity) = Screens.rows(main, main.findViewById<RecyclerView>(R.id.rvListItems)).joinToString(" | ")

    @Test
    fun listPageShowsTheStoresWithinTheRadiusAndHidesSoldOutOnRequest() {
        val main = listPage()
        val rows = rows(main)
        for (n in listOf("Bread bag", "Pastry box", "Lunch box", "Vegan salad bag")) assertTrue(rows, n in rows)
        assertFalse(rows, "Canteen" in rows) // a hidden store, not unlocked
        assertFalse(rows, "Sushi box" in rows) // London

        // The chip reloads the list and also stores showOnlyAvailable in FilterDefaults.filters,
        // which is why both the rows and the flag are checked.
        Screens.tap(Screens.withText(main.window.decorView, "Hide sold out")); Screens.loaded(main)
        val available = rows(main)
        assertTrue(available, "Bread bag" in available && "Vegan salad bag" in available && "Lunch box" !in available)
        assertTrue(FilterDefaults.filters.showOnlyAvailable)
    }

    @Test
    fun theFilterScreenNarrowsTheListToMealsThatAreVegan() {
        val main = listPage()
        // The filter bar is a RecyclerView nested inside filterList, and its buttons are found by
        // child position, so index 0 and index 1 depend on the bar's order.
        val bar = Screens.find(main.findViewById(R.id.filterList)) { it is RecyclerView } as RecyclerView
        Screens.tap(bar.getChildAt(0)) // the filter button, first in the bar
        val filter = Screens.follow(FilterActivity::class.java)
        Screens.tap(Screens.withText(filter.window.decorView, "Meals"))
        Screens.tap(Screens.withText(filter.window.decorView, "Vegan"))
        Screens.tap(filter.findViewById(R.id.btnPositive))
        // This hands FilterActivity's result code and intent to MainActivity as onActivityResult
        // would receive them, then waits for the list to reload.
        shadowOf(main).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent); Screens.loaded(main)

        val rows = rows(main)
        assertTrue(rows, "Vegan salad bag" in rows && "Lunch box" !in rows && "Bread bag" !in rows)
    }

    @Test
    fun aSearchNarrowsTheListAndOneThatFindsNothingShowsTheEmptyState() {
        val main = listPage()
        val bar = Screens.find(main.findViewById(R.id.filterList)) { it is RecyclerView } as RecyclerView
        // Opens the bar's search field, types the words and fires the field's own action, masked
        // out of imeOptions with IME_MASK_ACTION, so the search runs as it would from the
        // keyboard's action key.
        fun search(words: String) {
            Screens.tap(bar.getChildAt(1)) // the search button, beside the filter button
            val field = Screens.find(bar) { it is EditText } as EditText
            field.setText(words)
            field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION); Screens.loaded(main) // the keyboard's action key
        }
        search("salad")
        val rows = rows(main)
        assertTrue(rows, "Vegan salad bag" in rows && "Bread bag" !in rows && "Lunch box" !in rows)
        assertTrue(FilterDefaults.filters.searchText == "salad")

        search("Qwxzz")
        // The grandparent of rvListItems is the list page, so errorView is looked up inside that
        // page rather than in the whole window, where the map page has its own errorView.
        val list = main.findViewById<RecyclerView>(R.id.rvListItems).parent.parent as View // the list page
        val empty = Screens.texts(list.findViewById(R.id.errorView))
        // The check passes only when the empty view shows some text, none of that text is the "not
        // here yet" message, and the earlier salad row is gone.
        assertTrue(empty.toString(), empty.isNotEmpty() && empty.none { "not here yet" in it } && "salad" !in rows(main))
    }

    @Test
    fun theMapPageDrawsTheRadiusCircleWhenNoStoreIsInViewAndASearchWithNoResultShowsTheFilterEmptyState() {
        val main = Screens.launch(server).get()
        // The device 10-11 km east of the Copenhagen stores, with a 15 km search distance: all are found, none is in view.
        Where.deviceAt(Where.CPH_LAT, 12.72)
        AppSettings2.setRadius(15.0)
        Screens.tap(main.findViewById(R.id.item_browse)); Screens.loaded(main)
        Screens.tap(Screens.find(main.window.decorView) { it is TextView && it.text.toString() == "Map" }!!); Screens.loaded(main)
        var map: GoogleMap? = null
        // The callback only assigns map after the looper runs, so settle must come before map is
        // read.
        main.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }; Screens.settle()
        // The private shapes field is read by reflection to see every shape drawn on the map, and
        // exactly one of those shapes is expected to be a Circle.
        val shapes = GoogleMap::class.java.getDeclaredField("shapes").apply { isAccessible = true }.get(map) as List<*>
        val circle = shapes.filterIsInstance<Circle>().singleOrNull()
        // 15 km is 15000.0 m, and a circle centre within 0.001 degrees of longitude 12.72 means
        // the circle is drawn around the device.
        assertTrue("circles: $shapes", circle != null && circle.radius == 15000.0 && Math.abs(circle.center.longitude - 12.72) < 0.001)

        val bar = Screens.find(main.findViewById(R.id.filterList)) { it is RecyclerView } as RecyclerView
        Screens.tap(bar.getChildAt(1)) // the search button
        val field = Screens.find(bar) { it is EditText } as EditText
        field.setText("Qwxzz")
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION); Screens.loaded(main)
        val empty = Screens.texts((main.findViewById<MapView>(R.id.mapView).parent.parent as View).findViewById(R.id.errorView)) // the map page's
        // On the map page the empty state must read "No results" and must not be the "not here
        // yet" message, while the search text stays in the shared filter.
        assertTrue(empty.toString(), "No results" in empty && empty.none { "not here yet" in it })
        assertTrue(FilterDefaults.filters.searchText == "Qwxzz")
    }
}
