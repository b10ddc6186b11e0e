package com.app.tgtg.testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The screens a test walks through as a user does: links opened, screens followed, views tapped. */
object Screens {
    val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Runs the main looper for about [ms] of wall time, so background work can post back. */
    fun settle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Taps [v] past the app's double-click guard. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick(); settle()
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
