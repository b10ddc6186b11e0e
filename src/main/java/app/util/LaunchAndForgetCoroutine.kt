package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Launch a computation and ignore the result; a failure is only logged.
 */
fun CoroutineScope.launchAndForget(block: suspend CoroutineScope.() -> Unit) {
    // Throwable also covers CancellationException, so a cancelled block is logged rather than
    // rethrown.
    launch {
        try {
            block()
        } catch (e: Throwable) {
            Logger2.instance.log("Exception Ignored: $e")
        }
    }
}
