/*
 * Animation callback that ignores the animation it is given and reads the order bottom sheet's
 * current height.
 */
package app.orderview

import android.view.animation.Animation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

class ReadBottomSheetHeightAction(private val activity: OrderActivity): (Animation) -> (Unit) {
    override fun invoke(animation: Animation) {
        val height = activity.findViewById<CoordinatorLayout>(R.id.orderBottomSheet).height
    }
}
