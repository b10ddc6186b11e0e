package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Ends coroutine scopes that a task started for itself. */
object MessageClickHandler {
    /** Cancels [scope] and every coroutine still running in it. */
    fun cancel(scope: CoroutineScope) {
        scope.cancel()
    }
}
