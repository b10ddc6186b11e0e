/*
 * One-shot layout listener that makes a label visible when the text view's last laid-out line is
 * ellipsized.
 */
package app.order.card

import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class EllipsisVisibilityListener(
        val root: View,
        val text: TextView,
        val moreLabel: TextView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // It removes itself first, so later layout passes never run the check again.
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // layout is null until the text has been laid out, and then nothing happens.
        val layout: Layout? = text.layout
        layout?.let {
            val index = it.lineCount - 1

            // An empty layout has zero lines, which gives -1 and is skipped.
            if (index >= 0) {
                if (it.getEllipsisCount(index) > 0) {
                    moreLabel.visibility = View.VISIBLE
                }
            }
        }
    }
}
