/*
 * Stand-in for a phone's screen and keys (the host's part of the start, not the app's): runs the app under
 * Robolectric as its manifest starts it (MainApplication, then the launcher), against the backend stand-in on a
 * loopback port, and reads commands from standard input. It creates nothing of the app's itself: every screen
 * after the launcher is the one the app started, built with the app's own intent.
 * Windows stack as on a device: of the top screen's windows still on the screen (a popup's parent window still
 * shown), the one opened last is on top and takes the taps.
 *
 * Commands: screen | tap ID-or-TEXT | type ID-or-TEXT WORDS | enter | back | home [MS] | wait [MS] | shot [FILE.png] | mail ADDRESS | location LAT LNG | quit
 * (enter: the keyboard's action key on the field last typed into; home: the Home key, [MS] away, then the app's icon
 * again, so the app goes to the background and comes back; location: the device's position, with the
 * location permission granted as the user would grant it)
 * (mail: the login PIN that the stand-in last e-mailed to the address, as the user reads it in their inbox)
 */
package stubdriver

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
import android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW
import android.view.inputmethod.EditorInfo
import android.view.inspector.WindowInspector
import android.widget.EditText
import android.widget.TextView
import app.remote.api.ApiClient
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.model.remote.Server
import com.app.tgtg.testing.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Driver {
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int, val intent: Intent)

    private val stack = ArrayDeque<Screen>()
    private var lastField: EditText? = null
    private var toasts = 0
    private val app get() = RuntimeEnvironment.getApplication()
    private val top get() = stack.last().controller.get()

    @Test
    fun run() {
        // Android names the app's process after the package (Robolectric leaves it unset), so WorkManager runs work here.
        app.applicationInfo.processName = app.packageName
        // The rest of a process start that Robolectric leaves out: the clock shows the machine's date, the device's key
        // store is there (the tests' empty one), and the manifest's content providers are created (androidx.startup's
        // runs the app's startup initializers).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        TestKeyStore.install()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val server = StubServer.start(Integer.getInteger("port", 0))
        val local = Server(name = "Local", domain = server.domain(), production = false, https = false)
        // What the hidden server picker does: the setting, and the client rebuilt on it.
        app.getSharedPreferences("TGTGas.PREF", 0).edit().putString("currentServer", local.toJson()).apply()
        ApiClient.server = local
        ApiClient.instance = null
        println("backend stand-in on ${server.domain()}")
        stack.addLast(Screen(Robolectric.buildActivity(SplashActivity::class.java).setup(), -1, Intent()))
        settle(1500)
        screen()
        shot("target/screen.png")
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> "); System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val (cmd, rest) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (cmd) {
                    "", "#" -> continue
                    "screen" -> screen()
                    "tap" -> { tap(find(rest) ?: error("no view '$rest'")); settle(800); screen() }
                    "type" -> {
                        val (what, words) = rest.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
                        val field = find(what) as? EditText ?: error("no field '$what'")
                        field.requestFocus(); field.setText(words); lastField = field; settle(300); screen()
                    }
                    "enter" -> {
                        val f = lastField?.takeIf { it.isShown } ?: error("no field was typed into")
                        f.onEditorAction((f.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != 0 } ?: EditorInfo.IME_ACTION_DONE)
                        settle(800); screen()
                    }
                    "back" -> { back(); settle(800); screen() }
                    "home" -> {
                        stack.last().controller.pause()
                        stack.reversed().forEach { it.controller.stop() }
                        settle(rest.toLongOrNull() ?: 1000)
                        stack.forEach { it.controller.restart() }
                        stack.last().controller.resume(); settle(800); screen()
                    }
                    "wait" -> { settle(rest.toLongOrNull() ?: 1000); screen() }
                    "shot" -> shot(rest.ifBlank { "target/screen.png" })
                    "location" -> {
                        val (lat, lng) = rest.split(Regex("[\\s,]+")).map { it.toDouble() }
                        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                            latitude = lat; longitude = lng; time = System.currentTimeMillis()
                        })
                        println("(the device is at $lat, $lng)")
                    }
                    "mail" -> println("PIN e-mailed to $rest: ${server.pinFor(rest)}")
                    "quit" -> break
                    else -> println("commands: screen, tap ID-or-TEXT, type ID-or-TEXT WORDS, enter, back, home [MS], wait [MS], shot [FILE], mail ADDRESS, location LAT LNG, quit")
                }
            } catch (e: Throwable) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
            }
        }
        server.stop()
    }

    /** Runs the main looper and its clock for about [ms] of wall time, letting background work post back; follows screen changes. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Opens what the app started, closes what it finished, handing results back as Android does. */
    private fun follow() {
        val started = shadowOf(top).nextStartedActivityForResult
        if (started != null) {
            val type = started.intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (type != null && Activity::class.java.isAssignableFrom(type)) {
                stack.last().controller.pause()
                @Suppress("UNCHECKED_CAST")
                val c = Robolectric.buildActivity(type as Class<Activity>, started.intent).setup()
                stack.addLast(Screen(c, started.requestCode, started.intent))
            } else println("(the app sent ${started.intent.action ?: ""} ${started.intent.data ?: ""} outside itself)")
        }
        while (stack.size > 1 && stack.any { it.controller.get().isFinishing }) {
            val gone = stack.first { it.controller.get().isFinishing }
            val wasTop = gone === stack.last()
            stack.remove(gone)
            gone.controller.pause().stop().destroy()
            if (wasTop) {
                if (gone.requestCode >= 0) {
                    val s = shadowOf(gone.controller.get())
                    shadowOf(top).receiveResult(gone.intent, s.resultCode, s.resultIntent)
                }
                stack.last().controller.resume()
            }
        }
    }

    /**
     * The windows on the screen, bottom to top as the device stacks them: the top screen's own window, then, in the
     * order they were opened, its dialogs and the popups whose parent window is still shown.
     */
    private fun windows(): List<View> {
        val on = mutableListOf(top.window.decorView)
        val screenToken = top.window.attributes.token
        for (w in WindowInspector.getGlobalWindowViews()) {
            val token = (w.layoutParams as? WindowManager.LayoutParams)?.token
            if (w !== on[0] && w.isAttachedToWindow && w.visibility == View.VISIBLE && (token === screenToken || on.any { it.windowToken === token })) on += w
        }
        return on
    }

    private fun isPopup(w: View) = (w.layoutParams as WindowManager.LayoutParams).type in FIRST_SUB_WINDOW..LAST_SUB_WINDOW

    /** The showing dialog on top of the others, which takes the back key. */
    private fun dialog(): Dialog? = windows().lastOrNull { !isPopup(it) }?.let { w -> ShadowDialog.getShownDialogs().lastOrNull { it.window?.decorView === w } }

    /** What a tap can reach: the window on top covers the ones behind it. */
    private fun reachable(): View = windows().last()

    private fun screen() {
        val windows = windows()
        println("== ${top.javaClass.simpleName}" + windows.drop(1).joinToString("") { if (isPopup(it)) " + popup" else " + dialog" })
        windows.reversed().forEach { print(it, 1) }
        if (ShadowToast.shownToastCount() > toasts) println("  (toast) \"${ShadowToast.getTextOfLatestToast()}\"").also { toasts = ShadowToast.shownToastCount() }
    }

    private fun print(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE || v.width == 0 && v.height == 0 && v !is ViewGroup) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.let { t -> t.text?.toString()?.takeIf { it.isNotBlank() } ?: t.hint?.let { "($it)" } }
        if (text != null || (id != null && v.isClickable)) {
            val mark = when { v is EditText -> "[field] "; v.isClickable -> "[tap] "; else -> "" }
            println("  ".repeat(depth) + mark + (id ?: "") + (text?.let { " \"${it.replace('\n', ' ')}\"" } ?: ""))
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), depth + 1)
    }

    /** The visible view with the id name, else the one whose text (or hint) holds the words. */
    private fun find(what: String): View? {
        val id = app.resources.getIdentifier(what, "id", app.packageName)
        val window = reachable()
        if (id != 0) window.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        return byText(window, what)
    }

    /** The view whose words are [words] exactly, else the first whose words hold them. */
    private fun byText(root: View, words: String): View? {
        val found = mutableListOf<TextView>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && ("${v.text}".contains(words, true) || "${v.hint ?: ""}".contains(words, true))) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found.firstOrNull { "${it.text}".equals(words, true) } ?: found.firstOrNull()
    }

    /** As a finger taps (the tests' [Screens.fingerTarget]): shown with a size on the screen, its target enabled. */
    private fun tap(v: View) {
        val target = Screens.fingerTarget(v)
        check(target.isEnabled) { "disabled" }
        target.performClick()
    }

    private fun back() {
        val d = dialog()
        if (d != null) d.onBackPressed() else (top as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top.onBackPressed()
    }

    private fun shot(path: String) {
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        for (w in windows()) {
            val at = IntArray(2).also { if (isPopup(w)) w.getLocationOnScreen(it) }
            w.draw(Canvas(bitmap).apply { translate(at[0].toFloat(), at[1].toFloat()) })
        }
        File(path).absoluteFile.parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(screenshot saved to $path)")
    }
}
