package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * A screen change a view model asks its activity to make; the activity observes these and acts on
 * them.
 */
abstract class NavigationEvent

/**
 * Start the activity [target] with [bundle] as its extras. [forResult]: the activity launches it
 * for a result; [requestPermission]: the notification permission is asked for after the start;
 * [clearTask]: the screen that starts it closes its whole task affinity afterwards, so back does not
 * return to the flow; [newTask]: the target starts a fresh task, clearing the current one.
 */
class LaunchIntentResult(
    @JvmField val target: Class<*>,
    @JvmField val bundle: Bundle? = null,
    @JvmField val forResult: Boolean = false,
    @JvmField val requestPermission: Boolean = false,
    @JvmField val clearTask: Boolean = false,
    @JvmField val newTask: Boolean = false
) : NavigationEvent() {

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, target)
        bundle?.let { intent.putExtras(it) }
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }

    fun toIntent(context: Context): Intent = createIntent(context)

    val clearStack: Boolean
        get() = clearTask
}

/**
 * The name the e-mail login screens use for [LaunchIntentResult].
 */
typealias NavigationTarget = LaunchIntentResult

/**
 * Show the dialog fragment [dialogClass] (built with its no-argument constructor) with [bundle] as
 * its arguments.
 */
class NavigateToDialog(
    @JvmField val dialogClass: Class<*>,
    @JvmField val bundle: Bundle? = null
) : NavigationEvent()
