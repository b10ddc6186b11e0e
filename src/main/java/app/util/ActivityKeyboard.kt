package app.util

import android.app.Activity

/**
 * Hides the soft keyboard of this activity's focused view, if any.
 */
fun Activity.hideKeyboard() = hideKeyboard(this)
