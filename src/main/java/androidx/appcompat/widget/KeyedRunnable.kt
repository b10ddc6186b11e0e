package androidx.appcompat.widget

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * Posted actions chosen by [kind] (the shape of the app's merged runnables, see [q1_2]). Only the
 * kind the order observer posts is known: 12, run when the order sheet's 500 ms slide-out has
 * ended, leaves the sheet out of the screen for good (animation cleared, view gone).
 */
class KeyedRunnable(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val sheet = (target as OrderActivity).getCachedView(R.id.orderBottomSheet) as CoordinatorLayout
                sheet.clearAnimation()
                sheet.visibility = View.GONE
            }
            else -> throw UnsupportedOperationException("KeyedRunnable kind $kind is not known")
        }
    }
}
