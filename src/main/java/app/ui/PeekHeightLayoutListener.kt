/*
 * One-shot layout listener that grows the rating sheet. The target height is the sheet's root
 * height plus the measured heights of the given views, but never less than peekHeight. The sheet
 * then animates from its root height to that target and shows the views afterwards.
 */
package app.ui

import android.view.ViewTreeObserver
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.sumMeasuredHeights

class PeekHeightLayoutListener(
    private val peekHeight: Int,
    private val layout: CoordinatorLayout,
    private val sheet: RatingBottomSheet,
    private val views: List<View>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val measuredHeight = views.sumMeasuredHeights()
        val h = sheet
        val currentHeight = measuredHeight
            .plus(h.rootHeight)
        // e.g. root 400 plus views 150 gives 550, which is below peek 600, so the target is 600.
        h.targetHeight = if (currentHeight < peekHeight) peekHeight else currentHeight
        sheet.animateHeight(sheet, h.rootHeight, h.targetHeight, ClearViewsAction(views))
    }
}
