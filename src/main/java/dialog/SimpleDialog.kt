/*
 * Collects string resources through the setters and builds a new AlertDialog from them on each
 * show call.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A plain message dialog: a title, a message and one button that closes it. */
class SimpleDialog(private val activity: Activity) {
    /**
     * Zero means unset: show skips a title or message still at zero.
     */
    private var title: Int = 0
    private var message: Int = 0
    /**
     * Defaults to the platform OK label.
     */
    private var button: Int = android.R.string.ok

    fun setTitle(titleRes: Int) {
        title = titleRes
    }

    fun setMessage(messageRes: Int) {
        message = messageRes
    }

    fun setButton(buttonRes: Int) {
        button = buttonRes
    }

    fun show() {
        val builder = AlertDialog.Builder(activity)
        if (title != 0) builder.setTitle(title)
        if (message != 0) builder.setMessage(message)
        builder.setPositiveButton(button, null)
        builder.show()
    }
}
