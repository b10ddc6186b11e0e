package app.discover

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.local.FilterDefaults
import app.model.SearchFilter
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.testing.Backend
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import com.app.tgtg.testing.Screens as Shared

/** What a user does on the Discover and Browse screens, and what they see there. */
internal object Screens {
    private val app get() = Shared.app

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
    fun <T : Activity> follow(type: Class<T>): T = Shared.follow(type, 10_000).also { pastClickGuard(); settle(); layout(it) }

    fun settle(ms: Long = 400) = Shared.settle(ms)

    /** Past the app's double-tap guards. */
    fun pastClickGuard() = Shared.pastClickGuard()

    /** At the screen's own size, so lists bind their rows and what a user sees lies on the screen. */
    fun layout(a: Activity) = Shared.layout(a)
    fun layout(v: View) = Shared.layout(v)

    fun tap(v: View) {
        Shared.tap(v, guardSeconds = 0); layout(v.rootView); settle(200)
    }

    /** Loads a page (a tab, a search, a filter) and lays it out. */
    fun loaded(a: Activity) { settle(1500); layout(a); settle(200) }

    fun texts(v: View): List<String> = Shared.texts(v)
    fun texts(a: Activity) = texts(a.window.decorView)

    /** The shown view whose text holds [words]. */
    fun withText(root: View, words: String): View = Shared.withText(root, words) ?: throw AssertionError("no '$words' in ${texts(root)}")

    fun find(v: View, pred: (View) -> Boolean): View? = Shared.find(v, pred)

    /** The texts of every row of [rv], each row scrolled onto the screen in turn. */
    fun rows(a: Activity, rv: RecyclerView): List<String> {
        val n = rv.adapter?.itemCount ?: 0
        return (0 until n).mapNotNull { i ->
            rv.scrollToPosition(i); layout(a); settle(30)
            rv.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it).joinToString(" ") }
        }.also { rv.scrollToPosition(0); layout(a) }
    }
}
