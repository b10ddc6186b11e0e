package app.actions

import android.content.Context

/**
 * The task ActionRunnable kind 0 runs with a [Context].
 *
 * Nothing in the app posts ActionRunnable(0, ...), and no other code, resource or census entry
 * tells what the original task did with the context. [runWith] therefore does the least it can:
 * nothing. Whoever finds the poster of kind 0 should put its work here.
 */
object ContextTasks {
    /** No caller exists (see the class comment); does nothing with [context]. */
    @JvmStatic
    fun runWith(context: Context) {
    }
}
