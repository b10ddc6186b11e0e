package app.views

import android.view.View
import app.util.setOnSafeClickListener

/** Click actions for the rating sheet's buttons: a safe (debounced) click that runs [action]. */
object ButtonExtensions {
    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Unit) {
        view.setOnSafeClickListener { action() }
    }
}
