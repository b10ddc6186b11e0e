package com.app.tgtg.entry

import app.data.local.UserDataManager
import app.widget.state.WidgetState
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.runBlocking
import l7.WidgetDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** I3: what the favourites widget shows. */
@RunWith(RobolectricTestRunner::class)
class WidgetDataSourceTest {
    private lateinit var server: StubServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Backend.start()
    }

    @After
    fun tearDown() {
        runCatching { UserDataManager.removeUser() } // stops at the AndroidKeyStore, which Robolectric lacks
        server.stop()
    }

    @Test
    fun showsTheSignedInUsersFavourites() = runBlocking {
        Backend.signIn(server)
        Backend.api().setItemFavorite("it-cph-bread", SetFavoriteRequest(true))

        val state = WidgetDataSource.loadViewModel(context) as WidgetState.Success

        assertEquals(listOf("it-cph-bread"), state.items.map { it.itemId })
    }

    @Test
    fun userWithoutFavouritesGetsNoFavourites() = runBlocking {
        Backend.signIn(server)
        assertSame(WidgetState.NoFavourites, WidgetDataSource.loadViewModel(context))
    }

    @Test
    fun signedOutGetsNoUser() = runBlocking {
        assertSame(WidgetState.NoUser, WidgetDataSource.loadViewModel(context))
    }
}
