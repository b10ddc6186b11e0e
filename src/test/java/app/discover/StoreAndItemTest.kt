/*
 * Tests store and item loading against the test server without going through app launch. A store
 * preview sheet is shown on a spare BrowseBucketActivity host, StoreActivity is built directly
 * with a store id extra, and ItemViewViewModel is built by hand from the DI graph's repositories.
 * The rule is built with signedIn = true, and setUp puts the device in Copenhagen before each
 * test. Each test then runs Backend.idleUntil until the screen or model settles, usually stopping
 * on either the expected value or a failure signal, so the assertions that follow report which one
 * happened.
 */
package app.discover

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import analytics.EventTrackingManager
import com.app.tgtg.testing.BackendRule
import org.junit.Rule
import qa.MessageClickHandler
import app.data.local.UserDataManager
import app.map.dialog.StorePreviewBottomSheet
import app.store.StoreActivity
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Store information (preview sheet and store screen) and viewing an item. */
@RunWith(RobolectricTestRunner::class)
class StoreAndItemTest {
    @get:Rule val backend = BackendRule(signedIn = true)
    private val server get() = backend.server

    @Before
    fun setUp() {
        // Runs before every test, so the last known location is set before any sheet, screen or
        // model here is created.
        Where.deviceAt(Where.CPH_LAT, Where.CPH_LNG)
    }

    /**
     * A fully set-up BrowseBucketActivity that the preview sheet attaches to; each call builds a
     * new one.
     */
    private fun host() = Robolectric.buildActivity(
        BrowseBucketActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BrowseBucketActivity::class.java)
    ).setup().get()

    /**
     * Returns the sheet already shown, so callers can look up its views and wait on isShowing.
     */
    private fun sheet(storeId: String): StorePreviewBottomSheet {
        // As a store row in a bucket opens it.
        val sheet = StorePreviewBottomSheet(
            host(), "NearBy", StoreInformation(store_id = storeId),
            MessageClickHandler.createScope(Dispatchers.IO), origin = "Screen_Discover_Bucket"
        )
        sheet.show()
        return sheet
    }

    /**
     * The item screen's view model built outside any activity: the item id reaches it through the
     * SavedStateHandle under the item_id key, and the repositories come from the app's singleton
     * graph.
     */
    private fun itemView(itemId: String) = ItemViewViewModel(
        Where.component().purchaseRepository.get(), UserDataManager, EventTrackingManager,
        SavedStateHandle(mapOf("item_id" to itemId)), Where.component().preferenceStore.get()
    )

    @Test
    fun storePreviewShowsTheStoreFromTheServer() {
        val sheet = sheet("st-cph-bakery")
        val name = sheet.findViewById<TextView>(R.id.storeName)
        // The wait also stops when the sheet closes; if it closed, the assertions below fail and
        // show the text the sheet still had.
        Backend.idleUntil { name.text.toString() == "Nordic Crumb Bakery" || !sheet.isShowing }

        assertEquals("Nordic Crumb Bakery", name.text.toString())
        assertEquals("Norrebro", sheet.findViewById<TextView>(R.id.branchName).text.toString())
    }

    @Test
    fun storePreviewOfAnUnknownStoreCloses() {
        val sheet = sheet("st-nowhere")
        // Passes once the sheet dismisses itself for a store id the server does not know; no
        // assertion follows the wait.
        Backend.idleUntil { !sheet.isShowing }
    }

    @Test
    fun storeScreenShowsTheStore() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StoreActivity::class.java)
            .putExtra(StoreActivity.EXTRA_STORE_ID, "st-cph-deli")
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.storeName)
        // Finishing the activity also ends the wait, so a failed load reaches the assertion
        // instead of waiting for a name that never comes.
        Backend.idleUntil { name.text.toString() == "Harbour Deli" || activity.isFinishing }

        assertEquals("Harbour Deli", name.text.toString())
    }

    @Test
    fun itemViewLoadsTheItem() {
        val vm = itemView("it-cph-bread")
        vm.loadItem()
        // Loading ending also stops the wait, so a failed load reaches the assertions below rather
        // than waiting for an item.
        Backend.idleUntil { vm.item.value != null || vm.isLoading.value == false }

        assertEquals("Bread bag", vm.item.value!!.information.name)
        assertEquals(5, vm.item.value!!.itemsAvailable)
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun soldOutItemOffersAvailableItemsNearby() {
        // Saving a place lets the sold-out path ask for nearby items; the next test leaves it out
        // to check the other branch.
        LocationPickerViewModel.storeLocation(LatLngInfo(Where.CPH_LAT, Where.CPH_LNG))
        val vm = itemView("it-cph-lunch") // stock 0
        vm.loadItem()
        Backend.idleUntil { vm.similarItems.value != null }

        assertEquals(0, vm.item.value!!.itemsAvailable)
        val names = vm.similarItems.value!!.map { it.information.name }
        // The nearby list must hold the in-stock bread bag and leave out the sold-out item itself.
        assertTrue(names.toString(), "Bread bag" in names)
        assertFalse(names.toString(), "Lunch box" in names)
    }

    @Test
    fun soldOutItemWithNoSavedPlaceStopsLoading() {
        val vm = itemView("it-cph-lunch") // stock 0; no place saved, so nothing nearby is fetched
        vm.loadItem()
        Backend.idleUntil { vm.item.value != null }
        // Runs any main-thread work still queued after the item arrives, so isLoading is read only
        // after that work has run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun unknownItemStopsLoadingWithoutAnItem() {
        val vm = itemView("it-nowhere")
        vm.loadItem()
        Backend.idleUntil { vm.isLoading.value == false }

        assertEquals(null, vm.item.value)
        // A failed load leaves itemLoaded false as well as item null.
        assertFalse(vm.itemLoaded)
    }
}
