/*
 * One-shot layout listener that shrinks the rating sheet. The target is the root height minus the
 * measured heights of the given views, capped at peekHeight. The sheet then animates from its root
 * height to that target, and ResetStarsAction runs afterwards.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.sumMeasuredHeights

class ScrollHeightLayoutListener(
    private val peekHeight: Int,
    private val view: CoordinatorLayout,
    private val sheet: RatingBottomSheet,
    private val views: List<View>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val s = sheet
        val currentHeight = s.rootHeight
            .minus(views.sumMeasuredHeights())
        // e.g. root 900, peek 600: views of 200 give 700, capped to 600; views of 400 give 500,
        // kept as is.
        s.targetHeight = when {
            currentHeight > peekHeight -> peekHeight
            else -> currentHeight
        }
        sheet.animateHeight(
            sheet, s.rootHeight,
            s.targetHeight,
            ResetStarsAction(s)
        )
    }
}
