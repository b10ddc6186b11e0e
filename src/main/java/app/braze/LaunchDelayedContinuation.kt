/*
 * Waits delayMillis, converted to a Long, then runs the block only if
 * MessageClickHandler.isScopeActive returns true for the scope.
 */
package app.braze

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import core.MessageClickHandler

class LaunchDelayedContinuation(
    private val delayMillis: Number,
    private val block: suspend () -> Unit
) {
    suspend fun launchDelayed(scope: CoroutineScope) {
        delay(delayMillis.toLong())
        if (MessageClickHandler.isScopeActive(scope)) block()
    }
}
