package app.orderview

import android.content.Context
import app.util.showError

/** Shows each failure the order view model reports on the screen it belongs to. */
class OrderEventHandler(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        showError(context, error)
    }
}
