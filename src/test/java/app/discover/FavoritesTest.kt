package app.discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** C8 favourites: set from the item screen, listed on the favourites tab, unset there. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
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

    /** The favourites tab's first page, as FavoritesFragment.loadPage fetches it. */
    private fun favourites(): List<String?> {
        val c = Where.component()
        val vm = FragmentFavoritesViewModel(c.purchaseRepository.get(), c.apiService.get())
        vm.isLoading = true
        vm.viewModelScope.launch { vm.fetchFavorites(0) }
        Backend.idleUntil { !vm.isLoading }
        return vm.itemsLive.value!!.content.map { it.item!!.information.name }
    }

    @Test
    fun favouriteSetOnTheItemIsListedAndCanBeUnset() {
        val itemView = ItemViewViewModel(
            Where.component().purchaseRepository.get(), UserDataManager, EventTrackingManager,
            SavedStateHandle(mapOf("item_id" to "it-cph-bread")), Where.component().preferenceStore.get()
        )
        itemView.loadItem()
        Backend.idleUntil { itemView.item.value != null }
        val item = itemView.item.value!!
        assertEquals(false, item.favorite)

        var toggled = false
        itemView.viewModelScope.launch { itemView.toggleFavorite(item); toggled = true }
        Backend.idleUntil { toggled }
        assertEquals(true, item.favorite)
        assertEquals(listOf("Bread bag"), favourites())

        // The favourites tab's heart: the item is flipped, then the new state is sent.
        val listed = item.copy().also { it.changeFavorite(false) }
        val fav = FragmentFavoritesViewModel(Where.component().purchaseRepository.get(), Where.component().apiService.get())
        var sent = false
        fav.viewModelScope.launch { fav.updateFavorite(listed); sent = true }
        Backend.idleUntil { sent }
        assertTrue(favourites().isEmpty())
    }
}
