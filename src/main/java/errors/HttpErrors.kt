package errors

import android.app.Activity
import android.view.View
import app.util.setOnSafeClickListener

/**
 * Static forms of the post-purchase navigation and click helpers, for the Java callers that name
 * them through this object.
 */
object HttpErrors {

    /**
     * A post-purchase screen at the head of [destinations] is done: the next one of the queue opens
     * (or the queue ends and [activity] closes).
     */
    @JvmStatic
    fun openNextScreen(activity: Activity, receiptId: String?, destinations: ArrayList<String>) =
        app.common.openNextScreen(activity, receiptId, destinations)

    /** [action] runs on a click of [view], with the same double-tap guard as every other button. */
    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) {
        view.setOnSafeClickListener(View.OnClickListener { action(it) })
    }
}
