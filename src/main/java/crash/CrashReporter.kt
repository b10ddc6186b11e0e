package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections
import java.util.WeakHashMap

/**
 * Crash reporting for the app: forwards to Crashlytics, and shields code paths that have thrown
 * once (a flagged object or class is skipped by its callers from then on).
 */
object CrashReporter {
    private val crashed: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    fun getInstance(): CrashReporter = this

    fun setUserId(id: String) {
        FirebaseCrashlytics.getInstance().setUserId(id)
    }

    fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** Turns collection on once the user has agreed to crash reporting. */
    fun registerLifecycleCallbacks() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    fun isCrashing(target: Any): Boolean = crashed.contains(target)

    /** Flags the target so its callers skip it from now on, and reports the throwable. */
    fun handleThrowable(target: Any, throwable: Throwable) {
        crashed.add(target)
        recordException(throwable)
    }

    fun handle(target: Any, throwable: Throwable) = handleThrowable(target, throwable)
}
