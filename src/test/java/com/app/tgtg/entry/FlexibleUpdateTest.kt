/*
 * Runs the app from the splash screen to the main screen, with Play's update manager swapped
 * through a Robolectric shadow of AppUpdateManagerFactory so that every create call returns
 * OfferingPlay. AppUpdateInfo is also shadowed so that it reports an available update that allows
 * the flexible type. The test expects the main screen to start one flexible flow and register an
 * install-state listener. It then pushes a DOWNLOADED state into the listeners, finds the restart
 * prompt in any window and taps RESTART, expecting exactly one completeUpdate call. Nothing here
 * resets OfferingPlay's lists or counter, so the assertions assume they start empty.
 */
package com.app.tgtg.entry

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.tgtg.testing.Screens.texts
import org.robolectric.RuntimeEnvironment
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.login.TestKeyStore
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.Screens
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Play's part in this test: an update that may be installed flexibly is offered, and what the app asks is kept. */
object OfferingPlay : AppUpdateManager {
    /**
     * Holds the type codes passed to startUpdateFlowForResult, in call order. The test expects
     * exactly [0], a single flow of the type the shadow below allows.
     */
    val flows = ArrayList<Int>()
    /**
     * Holds the listeners that are registered and not yet unregistered. The test treats a
     * non-empty list as the sign that the main screen has asked for an update.
     */
    val listeners = ArrayList<InstallStateUpdatedListener>()
    /**
     * Counts completeUpdate calls. Tapping RESTART must bring it to exactly 1.
     */
    var completed = 0
    /**
     * Reflection opens the one-String constructor and builds the info with the package name. The
     * answers the app reads from it, availability and allowed type, come from the
     * OfferedFlexibleUpdate shadow, not from this instance.
     */
    override fun getAppUpdateInfo(): Task<AppUpdateInfo> =
        Tasks.forResult(AppUpdateInfo::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance("com.app.tgtg"))
    /**
     * Records the requested type and reports the flow as started, without showing any screen.
     */
    override fun startUpdateFlowForResult(i: AppUpdateInfo, type: Int, a: android.app.Activity, code: Int): Boolean { flows += type; return true }
    /**
     * Returns an already-finished task, so the app's completion handling runs at once.
     */
    override fun completeUpdate(): Task<Void> { completed++; return Tasks.forResult(null) }
    override fun registerListener(l: InstallStateUpdatedListener) { listeners += l }
    override fun unregisterListener(l: InstallStateUpdatedListener) { listeners -= l }
}

/**
 * Robolectric routes the static create call through this shadow, so the app gets OfferingPlay
 * whatever context it passes.
 */
@Implements(AppUpdateManagerFactory::class)
class OfferingPlayFactory {
    companion object { @JvmStatic @Implementation fun create(context: Context): AppUpdateManager = OfferingPlay }
}

/**
 * These methods replace AppUpdateInfo's own only because the Config below instruments the
 * appupdate package.
 */
@Implements(AppUpdateInfo::class)
class OfferedFlexibleUpdate {
    @Implementation fun updateAvailability(): Int = 2 // UPDATE_AVAILABLE
    @Implementation fun isUpdateTypeAllowed(type: Int): Boolean = type == 0 // FLEXIBLE
}

/** An offered update downloads flexibly and then offers the restart. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OfferingPlayFactory::class, OfferedFlexibleUpdate::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class FlexibleUpdateTest {
    @Test
    fun offeredUpdateDownloadsFlexiblyThenRestartInstallsIt() {
        TestKeyStore.install()
        val server = Backend.start()
        try {
            Backend.signIn(server)
            val app = shadowOf(RuntimeEnvironment.getApplication())
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            Backend.idleUntil { app.peekNextStartedActivity() != null }
            val main = Robolectric.buildActivity(MainActivity::class.java, app.nextStartedActivity).setup().get()
            Backend.idleUntil { OfferingPlay.listeners.isNotEmpty() }
            assertEquals(listOf(0), OfferingPlay.flows)

            // Iterating over a copy lets a listener unregister itself inside onStateUpdate without
            // changing the list being looped over.
            OfferingPlay.listeners.toList().forEach { it.onStateUpdate(InstallState(InstallStatus.DOWNLOADED)) }
            // Collects every view the window manager shadow holds, plus the activity's decor view,
            // so a prompt in a separately attached window is found too. It is a lambda so that
            // each call sees windows added since the last one.
            val windows = { Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views + main.window.decorView }
            Backend.idleUntil { windows().any { texts(it).contains("An update has been downloaded.") } }
            // firstNotNullOf throws when no window holds a RESTART view, so a missing button fails
            // the test here.
            val restart = windows().firstNotNullOf { findText(it, "RESTART") }
            Screens.tap(restart)
            assertEquals(1, OfferingPlay.completed)
        } finally { server.stop() }
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals the words,
     * ignoring case. A text that only contains the words does not match.
     */
    private fun findText(v: View, words: String): View? = when {
        v is TextView && v.text.toString().equals(words, ignoreCase = true) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), words) }
        else -> null
    }
}
