/*
 * Checks what the favourites widgets show. The first test finds the widget receivers in the
 * manifest with their provider metadata, then places the large widget through Robolectric's
 * AppWidgetManager shadow using its initial layout. It waits for the first favourite to appear,
 * adds a second favourite on the server and refreshes the widgets to see it. The other two tests
 * call WidgetDataSource.loadViewModel directly: a user with no favourites gets NoFavourites, and
 * nobody signed in gets NoUser.
 */
package com.app.tgtg.entry

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.favWidget.FavouritesLargeWidget
import com.app.tgtg.favWidget.FavouritesSmallWidget
import app.widget.state.WidgetState
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import com.app.tgtg.testing.Screens.texts
import kotlinx.coroutines.runBlocking
import l7.WidgetDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

/** I3: what the favourites widgets show. */
@RunWith(RobolectricTestRunner::class)
class WidgetDataSourceTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun placedWidgetShowsTheSignedInUsersFavouritesAndRefreshes() {
        TestKeyStore.install()
        Backend.signIn(server)
        runBlocking { Backend.api().setItemFavorite("it-cph-bread", SetFavoriteRequest(true)) }
        // the launcher's widget picker offers the manifest's widget receivers with their provider files
        val receivers = context.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), PackageManager.GET_META_DATA)
        // Maps each receiver class name to the layout id from its provider file. The parser skips
        // to the first start tag, the root element, and reads android:initialLayout, which gives 0
        // if the attribute is absent.
        val offered = receivers.associate { r ->
            val xml = r.activityInfo.loadXmlMetaData(context.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)!!
            while (xml.next() != XmlPullParser.START_TAG) Unit
            r.activityInfo.name to xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        }
        // Exactly the two favourites widgets must be offered, no more.
        assertEquals(setOf(FavouritesSmallWidget::class.java.name, FavouritesLargeWidget::class.java.name), offered.keys)
        // the user places the large widget
        val awm = AppWidgetManager.getInstance(context)
        // Creates the widget with the layout its provider file names, as a placement by the user
        // would.
        val id = shadowOf(awm).createWidget(FavouritesLargeWidget::class.java, offered.getValue(FavouritesLargeWidget::class.java.name))
        // The widget fills in asynchronously; waits for the first favourite's title.
        Backend.idleUntil { texts(shadowOf(awm).getViewFor(id)).contains("Bread bag") }

        runBlocking { Backend.api().setItemFavorite("it-cph-pastry", SetFavoriteRequest(true)) }
        // Asks the widgets to reload, so that they pick up the second favourite.
        FavouritesWidgetHelper.refreshWidgets(context)
        Backend.idleUntil { texts(shadowOf(awm).getViewFor(id)).contains("Pastry box") }
    }

    @Test
    fun userWithoutFavouritesGetsNoFavourites() = runBlocking {
        Backend.signIn(server)
        // assertSame works because each state is a single object.
        assertSame(WidgetState.NoFavourites, WidgetDataSource.loadViewModel(context))
    }

    @Test
    fun signedOutGetsNoUser() = runBlocking {
        // This test signs nobody in, so the data source has no user.
        assertSame(WidgetState.NoUser, WidgetDataSource.loadViewModel(context))
    }
}
