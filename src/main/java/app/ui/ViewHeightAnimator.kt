/*
 * After the next layout, animates a feedback sheet's content height from its current value to that
 * value plus the measured heights of items, and hands a header-revealing lambda to the
 * end-of-animation action. The listener removes itself first, so the growth runs once rather than
 * on every layout pass the animation causes.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import app.databinding.FeedbackBottomSheetBinding
import app.orderview.AnimatorUpdateDispatcher
import app.util.AnimatorCallbacks
import app.util.sumMeasuredHeights

class ViewHeightAnimator(
    private val layout: View,
    private val sheet: UserFeedbackBottomSheet,
    private val items: List<View>,
    private val callback: FeedbackBottomSheetBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val c = sheet
        val s = sheet.contentHeight
        val i = sumMeasuredHeights(items) + s
        // Runs ShowHeaderAction and makes the header, both settings rows, the extra title and the
        // divider visible.
        val s2 = {
            ShowHeaderAction(callback).invoke()
            callback.frHeader.visibility = View.VISIBLE
            callback.sett.visibility = View.VISIBLE
            callback.sett2.visibility = View.VISIBLE
            callback.tvTitleFeedbackSheetExtra.visibility = View.VISIBLE
            callback.divider5.visibility = View.VISIBLE
        }
        val s1 = c.contentHeight
        // Both ends read contentHeight at the same moment; e.g. contentHeight 200 with items
        // totalling 150 animates 200 to 350.
        ValueAnimator.ofInt(s1, i).apply {
            val updater = AnimatorUpdateDispatcher(c, 4)
            addUpdateListener(updater)
            addListener(AnimatorCallbacks().apply {
                onEnd = PopupConfirmAction(c, 1, s2)
            })
            start()
        }
    }
}
