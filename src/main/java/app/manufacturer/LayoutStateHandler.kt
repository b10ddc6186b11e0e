/*
 * Reacts when the motion layout reaches the base details layout. It re-animates the content height
 * without alpha if the item is expanded and collapsible, and drops the card elevation to zero.
 */
package app.manufacturer

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

internal class LayoutStateHandler(private val activity: ManufacturerItemDetailsActivity) :
    (MotionLayout, Int, Int) -> Unit {

    override fun invoke(view: MotionLayout, viewId: Int, progress: Int) {
        if (viewId == R.layout.manufacturer_item_details) {
            with(activity) {
                if (itemViewModel.isExpanded && activity.itemViewModel.isCollapsible) {
                    animateContentHeight(animateAlpha = false)
                }

                // This flat card is the counterpart to the end-view handler, which raises the
                // elevation to 10.
                binding.cardView.elevation = 0F
            }
        }
    }

}
