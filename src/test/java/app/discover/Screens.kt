package app.discover

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.local.FilterDefaults
import app.model.SearchFilter
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.testing.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.time.Duration

/** What a user does on the Discover and Browse screens, and what they see there. */
internal object Screens {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Signed in, device in Copenhagen, the launcher followed to the main screen. */
    fun launch(server: StubServer): ActivityController<MainActivity> {
        FilterDefaults.filters = SearchFilter() // a fresh process holds no earlier filters
        Where.deviceAt(Where.CPH_LAT, Where.CPH_LNG)
        TestKeyStore.install()
        Backend.signIn(server)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, app.nextStartedActivity).setup()
            .also { pastClickGuard(); settle(800); layout(it.get()) }
    }

    /** The next screen the app started, built with the app's own intent. */
    fun <T : Activity> follow(type: Class<T>): T {
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        check(next.component?.className == type.name) { "started $next" }
        return Robolectric.buildActivity(type, next).setup().get().also { pastClickGuard(); settle(); layout(it) }
    }

    fun settle(ms: Long = 400) = com.app.tgtg.testing.Screens.settle(ms)

    /** Past the app's double-tap guards. */
    fun pastClickGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** At a phone's size, so lists bind their rows. */
    fun layout(a: Activity) = layout(a.window.decorView)
    fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 2200)
    }

    fun tap(v: View) {
        var t: View? = v
        while (t != null && !t.isClickable) t = t.parent as? View
        (t ?: v).performClick(); settle(); layout(v.rootView); settle(200)
    }

    /** Loads a page (a tab, a search, a filter) and lays it out. */
    fun loaded(a: Activity) { settle(1500); layout(a); settle(200) }

    fun texts(v: View): List<String> = com.app.tgtg.testing.Screens.texts(v)
    fun texts(a: Activity) = texts(a.window.decorView)

    /** The shown view whose text holds [words]. */
    fun withText(root: View, words: String): View = find(root) { it is TextView && it.text.toString().contains(words, true) }
        ?: throw AssertionError("no '$words' in ${texts(root)}")

    fun find(v: View, pred: (View) -> Boolean): View? {
        if (v.visibility != View.VISIBLE) return null
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    /** The texts of every row of [rv], each row scrolled onto the screen in turn. */
    fun rows(a: Activity, rv: RecyclerView): List<String> {
        val n = rv.adapter?.itemCount ?: 0
        return (0 until n).mapNotNull { i ->
            rv.scrollToPosition(i); layout(a); settle(30)
            rv.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it).joinToString(" ") }
        }.also { rv.scrollToPosition(0); layout(a) }
    }
}
