/*
 * When the reported end state is item_view_end, expands the content height if purchase is
 * possible, and otherwise raises the root layout's elevation to 10. ItemViewVisibilityListener
 * sets that elevation back to 0.
 */
package app.itemview

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

class ItemViewMotionListener(
    val activity: ItemViewActivity
) : (MotionLayout, Int) -> Unit {
    override fun invoke(motionLayout: MotionLayout, endState: Int) {
        if (endState == R.layout.item_view_end) {
            if (activity.viewModel.canPurchase) ItemViewActivity.animateContentHeight(activity, true)
            else activity.binding.rootLayout.elevation = 10f
        }
    }
}
