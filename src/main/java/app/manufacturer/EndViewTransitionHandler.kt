/*
 * Handles a finished MotionLayout transition for the item details activity, acting only when the
 * reached state is the end-view layout.
 */
package app.manufacturer

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

internal class EndViewTransitionHandler(private val activity: ManufacturerItemDetailsActivity) :
    (MotionLayout, Int) -> Unit {

    override fun invoke(view: MotionLayout, viewId: Int) {
        if (viewId == R.layout.manufacturer_item_details_end_view) {
            return with(activity) {
                // A collapsed item gets a raised card, while an expanded one animates its content
                // height and alpha instead.
                if (!itemViewModel.isExpanded) {
                    binding.cardView.elevation = 10F

                } else {
                    animateContentHeight(animateAlpha = true)
                }
            }
        }
    }

}
