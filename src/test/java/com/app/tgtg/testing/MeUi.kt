package com.app.tgtg.testing

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import stubserver.StubServer

/** A user's steps on the account and settings screens: start from the launcher, tap views, read the screen. */
object MeUi {
    val app get() = Screens.app

    /** Lets the app's work run for [ms] on the main looper. */
    fun settle(ms: Long = 300) = Screens.settle(ms)

    /** Waits up to 5 s for [done], letting the app's work run. */
    fun waitFor(done: () -> Boolean): Boolean = Screens.waitFor(done = done)

    /** Visible texts under [v]. */
    fun texts(v: View): List<String> = Screens.texts(v)
    fun texts(a: Activity) = texts(a.window.decorView)

    /** The visible view under [root] whose text contains [words], or null. */
    fun withText(root: View, words: String): View? = Screens.withText(root, words)

    /** Taps [v] (or its nearest clickable parent), past the app's double-tap guards. */
    fun tap(v: View) = Screens.tap(v)
    fun tap(a: Activity, words: String) = tap(withText(a.window.decorView, words) ?: error("no '$words' on ${a.javaClass.simpleName}: ${texts(a)}"))
    fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))
    fun tap(root: View, words: String) = tap(withText(root, words) ?: error("no '$words': ${texts(root)}"))

    /** The next screen the app started, built with the app's own intent. */
    fun <T : Activity> follow(type: Class<T>): T = Screens.follow(type).also { settle() }

    /** Signs [email] in, starts the launcher and follows it to the main screen's More tab. */
    fun moreTab(server: StubServer, email: String = "anna@example.com"): MainActivity {
        val main = Screens.launchSignedIn(server, email)
        settle(800)
        tap(main, R.id.item_more)
        settle(500)
        return main
    }

    /** The showing confirmation popup's texts, and a tap on one of its words. */
    fun popupTexts(): List<String> = app.latestPopupWindow?.takeIf { it.isShowing }?.let { texts(it.contentView) } ?: emptyList()
    fun tapPopup(words: String) {
        val p = app.latestPopupWindow?.takeIf { it.isShowing } ?: error("no popup showing")
        tap(Screens.find(p.contentView) { it is TextView && it.text.toString().trim() == words } ?: error("no '$words' in popup: ${popupTexts()}"))
    }

    /** Taps the showing popup's view with id [id] (the app's ConfirmPopupBuilder buttons). */
    fun tapPopup(id: Int) {
        val p = app.latestPopupWindow?.takeIf { it.isShowing } ?: error("no popup showing")
        tap(p.contentView.findViewById<View>(id) ?: error("no such button in popup: ${popupTexts()}"))
    }
}
