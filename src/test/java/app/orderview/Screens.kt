package app.orderview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.testing.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** What a user does and sees on the order, parcel and help screens. */
internal object Screens {
    private val shadowApp get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Lets the main looper and the app's background work run for about [ms] ms. */
    fun settle(ms: Long = 300) = com.app.tgtg.testing.Screens.settle(ms)

    /** Waits up to 8 s for [done], letting the app's work run (and its animations end). */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        return true
    }

    fun texts(v: View): List<String> = com.app.tgtg.testing.Screens.texts(v)
    fun texts(a: Activity) = texts(a.window.decorView)

    /** The visible view under [root] whose text is about [words] (a label rather than a sentence, unless [anyLength]). */
    fun withText(root: View, words: String, anyLength: Boolean = false): View? {
        if (root.visibility != View.VISIBLE) return null
        val t = (root as? TextView)?.text?.toString()?.trim()
        if (t != null && t.contains(words, true) && (anyLength || t.length <= words.length + 14)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), words, anyLength)?.let { return it }
        return null
    }

    /** Taps [v] (or its nearest clickable parent), past the app's double-tap guards; a disabled view takes no tap. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        if (!v.isEnabled) return
        var t: View? = v
        while (t != null && !t.isClickable) t = t.parent as? View
        (t ?: v).performClick(); settle()
    }
    fun tap(root: View, words: String) = tap(withText(root, words) ?: withText(root, words, anyLength = true)
        ?: throw AssertionError("no '$words' in ${texts(root)}"))
    fun tap(a: Activity, words: String) = tap(a.window.decorView, words)

    /** The next screen the app started, built with the app's own intent. */
    fun <T : Activity> follow(type: Class<T>): T {
        waitFor { shadowApp.peekNextStartedActivity() != null }
        val next = shadowApp.nextStartedActivity ?: throw AssertionError("no screen was started")
        check(next.component?.className == type.name) { "started $next, not ${type.simpleName}" }
        return Robolectric.buildActivity(type, next).setup().get().also { layout(it) }
    }

    /** Lays the screen out at phone size, so lists place their rows. */
    fun layout(a: Activity) {
        val d = a.window.decorView
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        d.layout(0, 0, 1080, 2200); settle(100)
    }

    /** Signs [email] in with the e-mailed PIN and starts the app from its launcher, as a new process would. */
    fun launchSignedIn(server: StubServer, email: String): MainActivity {
        app.main.MainNavigatorImpl.currentDestination = app.util.MainNavigator.Destination.BROWSE
        // the location singletons would otherwise keep an earlier test's Application
        val holder = app.util.SingletonHolder::class.java.getDeclaredField("value").apply { isAccessible = true }
        val ctx = RuntimeEnvironment.getApplication()
        holder.set(app.locationpicker.LocationMapManager.Creator, app.locationpicker.LocationMapManager(ctx))
        holder.set(app.data.local.LocationChecker.Companion, app.data.local.LocationChecker(ctx))
        TestKeyStore.install()
        Backend.signIn(server, email)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return follow(MainActivity::class.java).also { settle(800) }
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
