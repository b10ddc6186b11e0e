package app.orderview

import android.app.Activity
import android.view.View
import com.app.tgtg.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import com.app.tgtg.testing.Screens as Shared

/** What a user does and sees on the order, parcel and help screens. */
internal object Screens {
    /** Lets the main looper and the app's background work run for about [ms] ms. */
    fun settle(ms: Long = 300) = Shared.settle(ms)

    /** Waits up to 8 s for [done], letting the app's work run (and its animations end). */
    fun waitFor(done: () -> Boolean): Boolean = Shared.waitFor(8000, clock = true, done = done)

    fun texts(v: View): List<String> = Shared.texts(v)
    fun texts(a: Activity) = texts(a.window.decorView)

    /** The visible view under [root] whose text is about [words] (a label rather than a sentence, unless [anyLength]). */
    fun withText(root: View, words: String, anyLength: Boolean = false): View? =
        Shared.withText(root, words, if (anyLength) Int.MAX_VALUE else 14)

    /** Taps [v] (or its nearest clickable parent), past the app's double-tap guards; a disabled view takes no tap. */
    fun tap(v: View) = Shared.tap(v, onlyEnabled = true)
    fun tap(root: View, words: String) = tap(withText(root, words) ?: withText(root, words, anyLength = true)
        ?: throw AssertionError("no '$words' in ${texts(root)}"))
    fun tap(a: Activity, words: String) = tap(a.window.decorView, words)

    /** The next screen the app started, built with the app's own intent. */
    fun <T : Activity> follow(type: Class<T>): T = Shared.follow(type, 8000, clock = true).also { layout(it) }

    /** Lays the screen out at the screen's size, so lists place their rows where a finger finds them. */
    fun layout(a: Activity) {
        Shared.layout(a); settle(100)
    }

    /** Signs [email] in with the e-mailed PIN and starts the app from its launcher, as a new process would. */
    fun launchSignedIn(server: StubServer, email: String): MainActivity {
        app.main.MainNavigatorImpl.currentDestination = app.util.MainNavigator.Destination.BROWSE
        // the location singletons would otherwise keep an earlier test's Application
        val holder = app.util.SingletonHolder::class.java.getDeclaredField("value").apply { isAccessible = true }
        val ctx = RuntimeEnvironment.getApplication()
        holder.set(app.locationpicker.LocationMapManager.Creator, app.locationpicker.LocationMapManager(ctx))
        holder.set(app.data.local.LocationChecker.Companion, app.data.local.LocationChecker(ctx))
        return Shared.launchSignedIn(server, email).also { layout(it); settle(800) }
    }

    /** The device reports a location in London (Robolectric has no location provider). */
    fun inLondon() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = ctx.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        val l = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278; time = System.currentTimeMillis(); accuracy = 5f }
        shadowOf(lm).simulateLocation(l)
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, l)
    }
}
