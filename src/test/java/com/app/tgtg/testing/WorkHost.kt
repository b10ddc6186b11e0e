package com.app.tgtg.testing

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.RuntimeEnvironment

/**
 * WorkManager for one test as on a device (what androidx.work.testing's init helper does, which is not served here):
 * the app's own configuration (its worker factory), a database of this test's own, and work run in this process,
 * which Android names after the package where Robolectric leaves the name unset. The JVM keeps WorkManager's
 * instance across tests: the work an earlier test left running is cancelled, and this test's app gets its own.
 */
object WorkHost {
    fun start() {
        WorkManagerImpl.getInstance()?.cancelAllWork()
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        val configuration = (app as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    }
}
