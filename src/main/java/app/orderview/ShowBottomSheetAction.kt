/*
 * Animation callback that ignores the animation it receives and makes the order bottom sheet
 * visible, so the sheet appears when the callback fires.
 */
package app.orderview

import android.view.View
import android.view.animation.Animation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

class ShowBottomSheetAction(private val activity: OrderActivity): (Animation) -> (Unit) {
    override fun invoke(animation: Animation) {
        activity.findViewById<CoordinatorLayout>(R.id.orderBottomSheet).visibility = View.VISIBLE
    }
}
