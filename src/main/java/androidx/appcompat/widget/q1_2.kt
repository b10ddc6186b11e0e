package androidx.appcompat.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Runs one of several small posted actions on [target]; [kind] selects which one (the same shape
 * as androidx.activity.k_2). Kinds 4 (checkout's cancel entry) and 13 (e-mail prompt after its
 * intro) are posted by other screens; their actions are not known here yet.
 */
class q1_2(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                // The layout has faded out and moved up; it leaves the screen.
                (target as ConstraintLayout).visibility = View.GONE
            }
            else -> throw UnsupportedOperationException("q1_2 kind $kind is not known")
        }
    }
}
