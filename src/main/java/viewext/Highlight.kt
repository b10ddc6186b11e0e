package viewext

import android.graphics.Rect
import com.google.android.material.textfield.TextInputLayout

/**
 * Brings this field into view after an error was set on it, so the message is seen even when the
 * form is scrolled elsewhere.
 */
fun TextInputLayout.highlight() {
    requestRectangleOnScreen(Rect(0, 0, width, height))
}
