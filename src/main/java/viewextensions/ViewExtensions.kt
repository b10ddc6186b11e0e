package viewextensions

import android.view.View
import app.util.setOnSafeClickListener

/** Same as [app.util.setOnSafeClickListener] (debounced click), under the name these callers use. */
fun View.setOnClickAction(action: (View) -> Unit) {
    setOnSafeClickListener(View.OnClickListener { action(it) })
}
