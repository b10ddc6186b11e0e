package tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Suspends on a Play services [Task] instead of blocking the calling thread. */
object TaskAwaiter {

    /** The task's result; a failed task throws its exception, a cancelled one cancels the caller. */
    suspend fun <T> await(task: Task<T>): T? {
        if (task.isComplete) {
            task.exception?.let { throw it }
            if (task.isCanceled) throw kotlinx.coroutines.CancellationException("Task $task was cancelled")
            return task.result
        }
        return suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener { done ->
                val e = done.exception
                when {
                    e != null -> cont.resumeWithException(e)
                    done.isCanceled -> cont.cancel()
                    else -> cont.resume(done.result)
                }
            }
        }
    }
}
