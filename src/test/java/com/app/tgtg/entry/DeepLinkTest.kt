package com.app.tgtg.entry

import android.content.Intent
import android.net.Uri
import app.data.local.UserDataManager
import app.deeplink.DeepLink
import com.app.tgtg.testing.Backend
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I1: app links are parsed and handed to the splash screen as a DeepLinkPayload. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private fun open(link: String): Pair<DeepLinkActivity, Intent?> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        return activity to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Suppress("DEPRECATION")
    private fun Intent?.payload() = this!!.getParcelableExtra<DeepLink>("DeepLinkPayload")!!

    @Test
    fun itemLinkOpensSplashWithTheItem() {
        val (activity, next) = open("https://share.app.example/item/it-cph-bread/?source=mail")

        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertEquals("item", next.payload().action)
        assertEquals("it-cph-bread", next.payload().id)
        assertEquals("mail", next.payload().q!!["source"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun customSchemeMapAndHiddenStoreLinks() {
        val map = open("examplefoodapp://stores/map").second.payload()
        assertEquals("stores" to "map", map.action to map.view)

        val unlock = open("https://share.app.example/unlock/hidden/st-hidden").second.payload()
        assertEquals("unlockhidden" to "st-hidden", unlock.action to unlock.id)

        val confirm = open("https://share.app.example/email-confirmation/tok123").second.payload()
        assertEquals("email-confirmation" to "tok123", confirm.action to confirm.id)
    }

    @Test
    fun unknownLinkStillOpensSplashAtHome() {
        val next = open("https://share.app.example/no/such/page").second

        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertEquals("home", next.payload().action)
    }

    @Test
    fun storesFilterLinkCarriesTheFilter() {
        val link = open("https://share.app.example/stores/list/filter/pickupfrom/18:30/hidesoldout/1").second.payload()

        assertEquals("storesfilter", link.action)
        assertEquals(18, link.filter!!.fromHour)
        assertEquals(30, link.filter!!.fromMinute)
        assertTrue(link.filter!!.showOnlyAvailable)
    }

    @Test
    fun newsletterOptInLinkUpdatesTheBackend() {
        val server = Backend.start()
        try {
            Backend.signIn(server)
            open("examplefoodapp://settings/email/opt-in")
            Backend.idleUntil { server.userField("anna@example.com", "newsletter") == true }
        } finally {
            runCatching { UserDataManager.removeUser() } // stops at the AndroidKeyStore, which Robolectric lacks
            server.stop()
        }
    }
}
