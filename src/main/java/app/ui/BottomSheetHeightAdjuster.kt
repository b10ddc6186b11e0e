/*
 * Shows the given views, then, when the screen is shorter than the sheet's target height, shrinks
 * the scroll container so that the whole sheet fits on screen.
 */
package app.ui

import android.view.View
import app.util.getScreenHeight
import app.util.showViews

class BottomSheetHeightAdjuster(
    private val views: List<View>,
    private val sheet: RatingBottomSheet
) : () -> Unit {

    override fun invoke() {
        views.showViews()
        val h = sheet
        val screenHeight = getScreenHeight(h.activity.windowManager)
        if (screenHeight < h.targetHeight) {
            val p = h.binding.scrollContainer.layoutParams
            // The container shrinks by the overflow, e.g. sheet container 900, target 1200, screen
            // 1000 gives 900 - (1200 - 1000) = 700.
            p.height = h.binding.sheetContainer.height
                .minus(
                    h.targetHeight.minus(screenHeight)
                )
            // Assigning layoutParams back makes the view request a new layout with the changed
            // height.
            h.binding.scrollContainer.layoutParams = p
        }
    }
}
