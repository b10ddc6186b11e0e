package app.discover

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.viewModelScope
import app.browse.fetch.FetchListItemsCoroutine
import app.browse.items.ItemViewAdapter
import app.data.local.FilterDefaults
import app.data.local.UserDataManager
import app.model.DietaryPreference
import app.model.SearchFilter
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings2
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** C3 browse list (items within the radius) and C6 the filter screen's rules applied to it. */
@RunWith(RobolectricTestRunner::class)
class BrowseListTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Backend.start()
        Backend.signIn(server)
        Where.deviceAt(Where.CPH_LAT, Where.CPH_LNG)
        AppSettings2.settings.edit().remove("browsePageContext").apply()
        FilterDefaults.filters = SearchFilter(false) // what the browse tab starts from
    }

    @After
    fun tearDown() {
        FilterDefaults.filters = SearchFilter(false)
        runCatching { UserDataManager.removeUser() } // signs out; its keystore step has no AndroidKeyStore under Robolectric
        server.stop()
    }

    /** First page of the browse list as its scroll listener loads it (20 a page, 10 km). */
    private fun browse(): List<String> {
        val vm = BrowseViewModel(Where.component().purchaseRepository.get())
        vm.locationManager = Where.component().preferenceStore.get()
        vm.pageIndex = 20
        vm.isLoadingLive.value = true
        vm.viewModelScope.launch(block = FetchListItemsCoroutine(1, vm, 10.0))
        Backend.idleUntil { vm.loadingStateLazy.isInitialized() && vm.loadingStateLive.value != null || vm.itemsLive.value != null }
        assertEquals(null, vm.itemsLive.value?.content)
        @Suppress("UNCHECKED_CAST")
        return (vm.loadingStateLive.value as List<ItemViewAdapter>).map { it.item!!.information.name!! }
    }

    private fun filterScreen(): FilterActivity {
        val activity = Robolectric.buildActivity(FilterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // past the double-tap guard
        return activity
    }

    @Test
    fun listShowsItemsWithinTheRadiusButNotHiddenStores() {
        val names = browse()
        assertTrue(names.toString(), names.containsAll(listOf("Bread bag", "Pastry box", "Lunch box", "Vegan salad bag")))
        assertFalse(names.toString(), "Canteen leftovers" in names) // hidden store, not unlocked
        assertFalse(names.toString(), "Sushi box" in names) // London
    }

    @Test
    fun hideSoldOutFromTheFilterScreenDropsSoldOutItemsFromTheList() {
        val screen = filterScreen()
        screen.findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut).performClick()
        screen.findViewById<Button>(R.id.btnPositive).performClick()
        assertTrue(screen.isFinishing)

        val names = browse()
        assertFalse(names.toString(), "Lunch box" in names) // stock 0
        assertTrue(names.toString(), "Bread bag" in names)
    }

    @Test
    fun veganDietKeepsOnlyVeganItems() {
        val screen = filterScreen()
        val diets = screen.findViewById<LinearLayout>(R.id.dietPreferenceContent)
        diets.getChildAt(2).performClick() // none, vegetarian, vegan
        screen.findViewById<Button>(R.id.btnPositive).performClick()

        assertEquals(listOf(DietaryPreference.VEGAN), FilterDefaults.filters.preferences.toList())
        assertEquals(listOf("Vegan salad bag"), browse())
    }

    @Test
    fun closingTheFilterScreenKeepsTheFilterInUse() {
        val screen = filterScreen()
        screen.findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut).performClick()
        screen.findViewById<View>(R.id.closeButton).performClick()

        assertFalse(FilterDefaults.filters.showOnlyAvailable)
        assertTrue("Lunch box" in browse())
    }
}
