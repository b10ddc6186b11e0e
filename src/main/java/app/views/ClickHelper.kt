package app.views

import android.view.View
import app.util.setOnSafeClickListener

/** Safe (debounced) click listeners for the CVC bottom sheet's buttons. */
object ClickHelper {
    @JvmStatic
    fun setClickListener(view: View, onClick: (View) -> Unit) {
        view.setOnSafeClickListener { onClick(it) }
    }
}
