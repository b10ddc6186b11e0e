package app.inappmessage

import android.app.Activity
import android.view.View
import app.messaging2.a_2

/**
 * Contract for a shown message: its View, an optional factory and display state.
 */
interface InAppMessageView {
    val view: View
    val viewFactory: a_2?
    val isDisplayed: Boolean

    fun display(activity: Activity)
    fun close()
}
