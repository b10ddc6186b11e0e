package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

/**
 * Scopes for work that outlives the screen that starts it.
 */
object MessageClickHandler {
    /** A new scope on [context] whose children fail independently. */
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(SupervisorJob() + context)

    /** Whether [scope] has not been cancelled or completed. */
    fun isScopeActive(scope: CoroutineScope): Boolean = scope.isActive
}
