package app.retrofit.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends first and rethrows the exception from a task dispatched on the default dispatcher.
internal suspend fun suspendAndThrow(throwable: Exception): Nothing {
    // The exception is thrown only after a real suspension and a hop through the default
    // dispatcher, never directly from the caller's frame.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(throwable)
        })
        COROUTINE_SUSPENDED
    }
}
