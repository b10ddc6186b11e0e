/*
 * Animation callback that refreshes the purchase button and animates the item details screen into
 * its closed-window state. It ends by showing the closed layout.
 */
package app.manufacturer

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.util.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

internal class ClosedWindowAnimation(private val activity: ManufacturerItemDetailsActivity) : (Animation) -> Unit {
    override fun invoke(it: Animation) {
        activity.updatePurchaseButton()
        activity.binding.apply {
            // Slides the item layout up from 1.5 times its height below, so a 200 px layout starts
            // 300 px down. fillAfter keeps it at the end position.
            val translate = TranslateAnimation(0f, 0f, (itemLayout.height * 1.5).toFloat(), 0f)
            translate.duration = 1000
            translate.fillAfter = true
            itemLayout.startAnimation(translate)
            contentLayout.animate().alpha(0.4f).setDuration(1000).start()
            headerLayout.animate().alpha(0f).setDuration(1000).start()
            // The close button fade is the shortest at 500 ms, and its listener is what calls
            // showClosedLayout.
            closeButton.animate().alpha(0f).setDuration(500).setListener(AnimatorCallbacks(androidx.core.util.Consumer {
                activity.showClosedLayout()
            })).start()
            headerLayout.animate().alpha(0f).setDuration(1000).start()
            statusLabel.text = activity.getText(R.string.store_item_label_window_closed)
        }
    }

}
