/*
 * When a MotionLayout change starts from the item_view_view state, sets the root layout's
 * elevation back to 0. This undoes the 10 that ItemViewMotionListener sets.
 */
package app.itemview

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

class ItemViewVisibilityListener(
    val activity: ItemViewActivity
) : (MotionLayout, Int, Int) -> Unit {
    override fun invoke(motionLayout: MotionLayout, startState: Int, endState: Int) {
        if (startState == R.layout.item_view_view) {
            // Content height collapses only when both flags hold; otherwise just the elevation
            // changes.
            if (activity.viewModel.canPurchase && activity.viewModel.isRefreshing) {
                ItemViewActivity.animateContentHeight(activity, false)
            }
            activity.binding.rootLayout.elevation = 0f
        }
    }
}
