package com.app.tgtg.entry

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.RuntimeEnvironment
import settings.AppSettings2

/**
 * What Android does when the app's process starts and Robolectric leaves out: the manifest's startup provider
 * attaches ProcessLifecycleOwner (Robolectric creates manifest providers only when asked for, and the JVM keeps
 * the owner's counts from earlier tests), the framework's clock shows today (Robolectric's starts in 1970), and the
 * re-opt-in prompts, asked at most once a process, are not yet asked (the JVM keeps that from earlier tests too).
 */
internal fun startProcess() {
    AppSettings2.setEmailPromptSeen(false)
    AppSettings2.setPushPromptSeen(false)
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    val owner = ProcessLifecycleOwner.get()
    listOf("startedCounter", "resumedCounter").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
    listOf("pauseSent", "stopSent").forEach { owner.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(owner, true) }
    owner.javaClass.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, RuntimeEnvironment.getApplication())
}
