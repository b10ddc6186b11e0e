package com.app.tgtg.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The screens a test walks through as a user does: links opened, screens followed, views tapped. */
object Screens {
    val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Runs the main looper for about [ms] of wall time, so background work can post back. */
    fun settle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Waits up to [ms] for [done], letting the app's work run; with [clock] the main looper's clock moves on as it waits (animations end). */
    fun waitFor(ms: Long = 5000, clock: Boolean = false, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            if (clock) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } else settle(50)
        }
        return true
    }

    /** Past the app's double-tap guards: the main looper's clock moves on [seconds]. */
    fun pastClickGuard(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Taps [v] as a finger would, past the app's double-tap guards ([guardSeconds] of clock): it must be [fingerTarget]'s,
     * and a button must show its words; then the app's work runs. A disabled target fails the test, or with
     * [onlyEnabled] takes no tap.
     */
    fun tap(v: View, guardSeconds: Long = 2, onlyEnabled: Boolean = false) {
        if (guardSeconds > 0) pastClickGuard(guardSeconds)
        val target = fingerTarget(v)
        if (onlyEnabled && !target.isEnabled) return
        check(target.isEnabled) { "${name(v)} can't be tapped: disabled" }
        check(target !is Button || target is CompoundButton || target.text.isNotBlank() || target.contentDescription != null) { "${name(v)} is a button without words" }
        target.performClick(); settle()
    }

    /**
     * What a finger's tap on [v] reaches: scrolled to as a user scrolls, [v] must be shown, sized and on the screen;
     * then [v] itself when clickable, else its nearest clickable parent.
     */
    fun fingerTarget(v: View): View {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true); settle(100)
        val seen = Rect()
        check(v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(seen)) {
            "${name(v)} can't be tapped: not on the screen (${v.width}x${v.height} at ${seen.toShortString()})"
        }
        return generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
    }

    private fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    /** The first shown view under [v] (itself included) that [pred] holds for. */
    fun find(v: View, pred: (View) -> Boolean): View? {
        if (v.visibility != View.VISIBLE) return null
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    /** The shown view under [root] whose text holds [words]; at most [extra] characters longer when given (a label rather than a sentence). */
    fun withText(root: View, words: String, extra: Int = Int.MAX_VALUE): View? = find(root) {
        val t = (it as? TextView)?.text?.toString()?.trim()
        t != null && t.contains(words, true) && t.length - words.length <= extra
    }

    /** Lays [v] out at the screen's own size (robolectric.properties), so lists bind their rows and what a user sees lies on the screen. */
    fun layout(v: View) {
        val (w, h) = v.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, w, h)
    }
    fun layout(a: Activity) = layout(a.window.decorView)

    /** The next screen the app started (waited for as [waitFor] does), built with the app's own intent. */
    fun <T : Activity> follow(type: Class<T>, ms: Long = 5000, clock: Boolean = false): T {
        waitFor(ms, clock) { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity ?: throw AssertionError("no screen was started")
        check(next.component?.className == type.name) { "started ${next.component?.className}, not ${type.simpleName}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Signs [email] in with the e-mailed PIN and starts the app from its launcher, as a new process would: the main screen. */
    fun launchSignedIn(server: StubServer, email: String = "anna@example.com"): MainActivity {
        TestKeyStore.install()
        Backend.signIn(server, email)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return follow(MainActivity::class.java)
    }

    fun texts(v: View): List<String> {
        if (v.visibility != View.VISIBLE) return emptyList()
        val own = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        return listOfNotNull(own) + if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)

    /** Opens [link] as the system does: the manifest must route it to the link screen. */
    fun open(link: String): DeepLinkActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handlers = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
        assertTrue("the app opens $link", DeepLinkActivity::class.java.name in handlers)
        app.clearNextStartedActivities()
        return Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get().also { settle() }
    }

    /** Follows the screens the app starts (splash, login, main on the way) until [type] opens. */
    fun <T : Activity> reach(type: Class<T>, hops: Int = 4): T {
        repeat(hops) {
            val end = System.currentTimeMillis() + 8000
            while (app.peekNextStartedActivity()?.component == null && System.currentTimeMillis() < end) {
                if (app.peekNextStartedActivity() != null) app.nextStartedActivity else settle(50)
            }
            val next = app.nextStartedActivity ?: error("${type.simpleName} never opened")
            val name = next.component!!.className
            if (name == type.name) return Robolectric.buildActivity(type, next).setup().get().also { settle(800) }
            when (name) {
                SplashActivity::class.java.name -> Robolectric.buildActivity(SplashActivity::class.java, next).setup()
                MainActivity::class.java.name -> Robolectric.buildActivity(MainActivity::class.java, next).setup()
                LoginActivity::class.java.name -> Robolectric.buildActivity(LoginActivity::class.java, next).setup()
            }
            settle(600)
        }
        error("${type.simpleName} never opened")
    }
}
