package app.util

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Static forms of the error and click helpers, for callers that name them through one object.
 */
object HttpErrors {

    /**
     * True when [throwable] is an HTTP error response with status [code].
     */
    @JvmStatic
    fun isHttpError(code: Int, throwable: Throwable?): Boolean = app.util.isHttpError(code, throwable)

    @JvmStatic
    fun hasStatus(code: Int, throwable: Throwable?): Boolean = app.util.isHttpError(code, throwable)

    @JvmStatic
    fun hasHttpCode(code: Int, throwable: Throwable?): Boolean = app.util.isHttpError(code, throwable)

    /**
     * Throws an IllegalStateException with [message] when [condition] is false.
     */
    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        check(condition) { message }
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setOnSafeClickListener(listener)
    }

    @JvmStatic
    fun setClickHandler(view: View, listener: View.OnClickListener) {
        view.setOnSafeClickListener(listener)
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnSafeClickListener(listener)
    }

    @JvmStatic
    fun setOnClickAction(view: View, listener: View.OnClickListener) {
        view.setOnSafeClickListener(listener)
    }

    /**
     * A post-purchase screen at the head of [destinations] is done: the next one of the queue opens
     * (or the queue ends and [activity] closes).
     */
    @JvmStatic
    fun showDestinations(activity: android.app.Activity, receiptId: String?, destinations: ArrayList<String>) =
        app.common.openNextScreen(activity, receiptId, destinations)

    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
