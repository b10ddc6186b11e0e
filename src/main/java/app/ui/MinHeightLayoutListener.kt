/*
 * Sizes a rating sheet once after layout: measured item heights plus rootHeight, raised to at
 * least minHeight, become targetHeight, then the sheet animates from rootHeight to it; e.g. items
 * 300, root 200, min 600 gives 600.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.sumMeasuredHeights

class MinHeightLayoutListener(
    private val minHeight: Int,
    private val layout: CoordinatorLayout,
    private val sheet: RatingBottomSheet,
    private val items: List<View>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so the animation's own layout passes don't trigger it again.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val total = sumMeasuredHeights(items) + sheet.rootHeight

        if (total < minHeight) {
            sheet.targetHeight = minHeight
        } else {
            sheet.targetHeight = total
        }
        val i2 = sheet.targetHeight
        val i1 = sheet.rootHeight

        sheet.animateHeight(sheet, i1, i2, BottomSheetHeightAdjuster(items, sheet))
    }
}
