package app.discover

import android.content.Intent
import app.data.local.UserDataManager
import app.discover.bucket.LocationCardRow
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.testing.Backend
import analytics.EventTrackingManager
import app.model.UiAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.AppSettings2
import stubserver.StubServer

/** C1 Discover feed and C2 a bucket's items, for a signed-in user whose device is in Copenhagen. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFeedTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Backend.start()
        Backend.signIn(server)
        Where.deviceAt(Where.CPH_LAT, Where.CPH_LNG)
    }

    @After
    fun tearDown() {
        runCatching { UserDataManager.removeUser() } // signs out; its keystore step has no AndroidKeyStore under Robolectric
        server.stop()
    }

    private fun viewModel(): DiscoverViewModel {
        val c = Where.component()
        return DiscoverViewModel(c.purchaseRepository.get(), c.userRepository.get(), UserDataManager, EventTrackingManager)
    }

    private fun names(rows: List<Any>) =
        rows.filterIsInstance<DiscoverBucket>().flatMap { it.items.orEmpty() }.map { it.information.name }.toSet()

    @Test
    fun feedShowsBucketsOfItemsNearTheUser() {
        AppSettings2.setLocation("Your location")
        val vm = viewModel()
        vm.loadBuckets(true, null)
        Backend.idleUntil { vm.bucketsResultView.value != null || vm.uiEventsView.value != null }

        val rows = vm.bucketsResultView.value!!.content
        assertTrue(rows.first() is LocationCardRow)
        val items = names(rows)
        assertTrue(items.toString(), "Bread bag" in items && "Vegan salad bag" in items)
        assertTrue(items.toString(), "Sushi box" !in items && "Canteen leftovers" !in items)
    }

    @Test
    fun aPlacePickedInTheLocationPickerIsUsedInsteadOfTheDevicePosition() {
        com.app.tgtg.activities.locationpicker.LocationPickerViewModel.storeLocation(
            com.app.tgtg.model.remote.item.LatLngInfo(Where.LON_LAT, Where.LON_LNG)
        )
        AppSettings2.setLocation("Selected location")
        val vm = viewModel()
        vm.loadBuckets(true, null)
        Backend.idleUntil { vm.bucketsResultView.value != null || vm.uiEventsView.value != null }

        val items = names(vm.bucketsResultView.value!!.content)
        assertTrue(items.toString(), "Sushi box" in items && "Bread bag" !in items)
    }

    @Test
    fun withoutAChosenLocationTheFeedAsksForOneAndLoadsNothing() {
        AppSettings2.setLocation("No selected location")
        val vm = viewModel()
        vm.loadBuckets(true, null)

        assertEquals(true, vm.showLocationPromptView.value)
        assertEquals(UiAction.ConfirmAction, vm.uiEventsView.value)
        assertEquals(null, vm.bucketsResultView.value)
    }

    @Test
    fun seeAllOpensTheBucketWithItsItems() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowseBucketActivity::class.java)
            .putExtra("FILLER_TYPE", "NearBy").putExtra("TITLE", "Nearby")
        val activity = Robolectric.buildActivity(BrowseBucketActivity::class.java, intent).setup().get()
        Backend.idleUntil { activity.discoverBucket != null }

        val items = activity.discoverBucket!!.items.orEmpty().map { it.information.name }
        assertTrue(items.toString(), "Bread bag" in items && "Sushi box" !in items)
    }
}
