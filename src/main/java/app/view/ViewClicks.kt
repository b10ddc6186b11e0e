package app.view

import android.view.View
import app.util.setOnSafeClickListener

/**
 * Runs [action] on a click, dropping a second click that comes right after the first, so a
 * double tap does not start the same action twice.
 */
fun View.onClick(action: (View) -> Unit) {
    setOnSafeClickListener { action(it) }
}
