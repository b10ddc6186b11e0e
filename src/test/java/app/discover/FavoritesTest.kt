package app.discover

import app.favorites.FavoritesFragment
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites: the item screen's heart sets and unsets the favourite; the Favourites tab lists it. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    private fun favourite() = runBlocking { Backend.api().getItem("it-cph-bread", ItemRequest()) }.favorite

    private fun tab(main: MainActivity, name: String) {
        Screens.tap(main.findViewById(main.resources.getIdentifier(name, "id", "com.app.tgtg")))
        Screens.loaded(main)
    }

    /** The Favourites tab's own screen (the other tabs' views stay in the window). */
    private fun favouritesTab(main: MainActivity) = main.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FavoritesFragment>().single().requireView()

    /** Discover -> Bread bag -> heart: the server holds it and Favourites lists it; from there the heart again unsets it. */
    @Test
    fun heartOnTheItemScreenIsListedOnTheFavouritesTabAndUnsets() {
        val main = Screens.launch(server).get()
        Screens.tap(Screens.withText(main.window.decorView, "Bread bag"))
        var item = Screens.follow(ItemViewActivity::class.java).also { Screens.loaded(it) }
        Screens.tap(item.findViewById(R.id.itemViewFavIcon))
        Backend.idleUntil { favourite() }
        item.finish()

        tab(main, "item_favourites")
        assertTrue(Screens.texts(favouritesTab(main)).toString(), Screens.texts(favouritesTab(main)).contains("Bread bag"))

        Screens.tap(Screens.withText(favouritesTab(main), "Bread bag"))
        item = Screens.follow(ItemViewActivity::class.java).also { Screens.loaded(it) }
        Screens.tap(item.findViewById(R.id.itemViewFavIcon))
        Backend.idleUntil { !favourite() }
        item.finish()
        tab(main, "item_discover")
        tab(main, "item_favourites")
        assertFalse(Screens.texts(favouritesTab(main)).toString(), Screens.texts(favouritesTab(main)).contains("Bread bag"))
    }
}
