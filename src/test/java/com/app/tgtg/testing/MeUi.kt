package com.app.tgtg.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** A user's steps on the account and settings screens: start from the launcher, tap views, read the screen. */
object MeUi {
    val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Lets the app's work run for [ms] on the main looper. */
    fun settle(ms: Long = 300) = com.app.tgtg.testing.Screens.settle(ms)

    /** Waits up to 5 s for [done], letting the app's work run. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done()) { if (System.currentTimeMillis() > end) return false; settle(50) }
        return true
    }

    /** Visible texts under [v]. */
    fun texts(v: View): List<String> = com.app.tgtg.testing.Screens.texts(v)
    fun texts(a: Activity) = texts(a.window.decorView)

    /** The visible view under [root] whose text contains [words], or null. */
    fun withText(root: View, words: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString()?.contains(words, ignoreCase = true) == true) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), words)?.let { return it }
        return null
    }

    /** Taps [v] (or its nearest clickable parent), past the app's double-tap guards. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var t: View? = v
        while (t != null && !t.isClickable) t = t.parent as? View
        (t ?: v).performClick(); settle()
    }
    fun tap(a: Activity, words: String) = tap(withText(a.window.decorView, words) ?: error("no '$words' on ${a.javaClass.simpleName}: ${texts(a)}"))
    fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))
    fun tap(root: View, words: String) = tap(withText(root, words) ?: error("no '$words': ${texts(root)}"))

    /** The next screen the app started, built with the app's own intent. */
    fun <T : Activity> follow(type: Class<T>): T {
        waitFor { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity ?: error("no screen was started")
        check(next.component?.className == type.name) { "started ${next.component?.className}, not ${type.simpleName}" }
        return Robolectric.buildActivity(type, next).setup().get().also { settle() }
    }

    /** Signs [email] in, starts the launcher and follows it to the main screen's More tab. */
    fun moreTab(server: StubServer, email: String = "anna@example.com"): MainActivity {
        TestKeyStore.install()
        Backend.signIn(server, email)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = follow(MainActivity::class.java)
        settle(500)
        tap(main, R.id.item_more)
        settle(500)
        return main
    }

    /** The showing confirmation popup's texts, and a tap on one of its words. */
    fun popupTexts(): List<String> = app.latestPopupWindow?.takeIf { it.isShowing }?.let { texts(it.contentView) } ?: emptyList()
    fun tapPopup(words: String) {
        val p = app.latestPopupWindow?.takeIf { it.isShowing } ?: error("no popup showing")
        fun exact(v: View): View? = if (v.visibility != View.VISIBLE) null
            else if (v is TextView && v.text.toString().trim() == words) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { exact(g.getChildAt(it)) } }
        tap(exact(p.contentView) ?: error("no '$words' in popup: ${popupTexts()}"))
    }

    /** Taps the showing popup's view with id [id] (the app's ConfirmPopupBuilder buttons). */
    fun tapPopup(id: Int) {
        val p = app.latestPopupWindow?.takeIf { it.isShowing } ?: error("no popup showing")
        tap(p.contentView.findViewById<View>(id) ?: error("no such button in popup: ${popupTexts()}"))
    }
}
