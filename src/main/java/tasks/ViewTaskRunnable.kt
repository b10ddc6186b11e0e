package tasks

import android.view.animation.Animation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * A step posted to a view's queue, chosen by [type] (the shape of app.tasks2.TaskRunnable). Only
 * kind 1 is used: the order observer starts the slide-out [second] on [first]'s order sheet once
 * the sheet has been laid out.
 */
class ViewTaskRunnable(val first: Any?, val type: Int, val second: Any?) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                val sheet = (first as OrderActivity).getCachedView(R.id.orderBottomSheet) as CoordinatorLayout
                sheet.startAnimation(second as Animation)
            }
            else -> throw UnsupportedOperationException("ViewTaskRunnable kind $type is not known")
        }
    }
}
