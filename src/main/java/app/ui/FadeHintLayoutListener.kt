/*
 * One-shot global layout listener: it hides the cover image when the scroll view's first child,
 * plus the scroll view's padding, is taller than the scroll view itself. It removes itself after
 * the first layout pass.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.app.tgtg.customview.BottomFadingScrollView

class FadeHintLayoutListener(
    private val scrollView: BottomFadingScrollView,
    private val coverView: ImageView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val child = scrollView.getChildAt(0)
        if (child != null) {
            val height = child.height
            val height2 = scrollView.height
            val paddingTop = height + scrollView.paddingTop
            val paddingBottom = scrollView.paddingBottom + paddingTop
            // For example, a 500-pixel child with 16 padding at top and bottom gives 532; a
            // 400-pixel scroll view is shorter, so the cover is hidden.
            if (height2 < paddingBottom) {
                coverView.visibility = View.GONE
            }
        }
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
