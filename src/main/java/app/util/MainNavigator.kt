/*
 * Builds an Intent for MainActivity that carries the destination, action, filter, token, widget
 * flag and id as extras, starts it, and then finishes the calling activity. Callers set the public
 * fields or setters first and then call launch or navigate; the settings take effect only at that
 * call. The animate, newTask and clearTask flags choose the transition, the task flags and whether
 * finishAffinity or finish closes the caller.
 */
package app.util

import android.app.Activity
import android.content.Intent
import app.model.SearchFilter
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity

/**
 * Infrastructure code to launch [MainActivity]
 * with the navigation data as extras.
 */
class MainNavigator(
    private val activity: Activity,
    @set:JvmName("updateDestination") var destination: Destination = Destination.DEFAULT,
    var action: Action = Action.NONE,
    private var filter: SearchFilter? = null,
    private var token: String? = null,
    private var animate: Boolean = true,
    var clearTask: Boolean = false, private var newTask: Boolean = false,
    private var enterAnim: Int = R.anim.slide_in_from_right_to_left,
    private var exitAnim: Int = R.anim.slide_out_from_right_to_left
) {
    /**
     * Stays null until setFromWidget is called, so the FROM_WIDGET extra then carries null.
     */
    private var fromWidget: Boolean? = null
    var id: String? = null

    /**
     * Uses every default: the DEFAULT destination, the NONE action, the animated slide transition
     * and no task flags.
     */
    constructor(activity: Activity) :
            this(
                activity,
                Destination.DEFAULT
            )

    enum class Destination {
        MY_STORE, DISCOVER, BROWSE, LIST, MAP, FAVORITES, MORE, DEFAULT, MANUFACTURER
    }

    enum class Action {
        SHOW_SPLASH, FORCE_SHOW_DISCOVER, PURCHASE_COMPLETE, SIGNED_UP, NONE, MNU_PURCHASE_COMPLETE
    }

    fun setDestination(destination: Destination) {
        this.destination = destination
    }

    fun setFromWidget(fromWidget: Boolean) {
        this.fromWidget = fromWidget
    }

    /** The animation [launch] plays for the screen coming in (a R.anim id). */
    var enterAnimation: Int
        get() = enterAnim
        set(value) {
            enterAnim = value
        }

    /** The animation [launch] plays for the screen going out (a R.anim id). */
    var exitAnimation: Int
        get() = exitAnim
        set(value) {
            exitAnim = value
        }

    /** Same as [launch]. */
    fun navigate() = launch()

    fun launch() {
        val intent = Intent(activity, MainActivity::class.java)
            .putExtra("DESTINATION", destination)
            .putExtra("ACTION", action)
            .putExtra("FILTER", filter)
            .putExtra("TOKEN", token)
            .putExtra("FROM_WIDGET", fromWidget)
            .putExtra("ID", id)
        if (newTask) {
            // Starts MainActivity in a fresh task with any existing task cleared, whatever
            // clearTask says.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        if (animate) {
            // This must come after startActivity to apply to this transition.
            activity.overridePendingTransition(enterAnim, exitAnim)
        }

        // finishAffinity closes this activity and those below it with the same affinity; otherwise
        // only this activity closes.
        if (clearTask) {
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
