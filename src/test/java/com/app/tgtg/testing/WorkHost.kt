package com.app.tgtg.testing

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import org.robolectric.RuntimeEnvironment

/**
 * WorkManager runs the app's work as in the app's own (default) process on a device: Android names that process after
 * the package, where Robolectric leaves the application's process name unset (and the JVM keeps WorkManager's
 * answer to "is this the default process?" from earlier tests).
 */
object WorkHost {
    fun runWork() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<GreedyScheduler>()
            .forEach { GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, null) }
    }
}
