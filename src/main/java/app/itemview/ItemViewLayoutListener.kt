/*
 * A one-shot layout callback: after the frame layout's first global layout pass, it unregisters
 * itself and then animates the item view's message bar in.
 */
package app.itemview

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.app.tgtg.activities.itemview.ItemViewActivity

class ItemViewLayoutListener(
    layout: FrameLayout,
    val activity: ItemViewActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    val layoutView: View = layout

    override fun onGlobalLayout() {
        // Removing the listener first keeps later layout passes from replaying the animation.
        layoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.animateMessageBar(true)
    }
}
