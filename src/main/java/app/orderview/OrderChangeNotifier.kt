package app.orderview

import java.util.ArrayList
import kotlin.properties.Delegates

/**
 * Calls every registered listener with the new value whenever [orderChanged] is set.
 */
object OrderChangeNotifier {
    val listeners = ArrayList<(String) -> Unit>()

    /**
     * Listeners run on every assignment, including one that repeats the current value.
     */
    var orderChanged: String by Delegates.observable("") { property, oldValue, newValue ->
        listeners.forEach { it.invoke(newValue) }
    }
}
