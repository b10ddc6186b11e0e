package app.itemview

import android.animation.Animator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.util.Consumer
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Marks the item as closed once the countdown strip has slid away: the status label says the
 * window is closed, on a gray background with 8 dp by 4 dp padding, and fades in over 500 ms.
 */
class WindowClosedLabelAction(private val activity: ItemViewActivity) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        with(activity.binding.status) {
            text = activity.getText(R.string.store_item_label_window_closed)
            background = AppCompatResources.getDrawable(activity, R.drawable.item_view_status_gray)
            setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4))
            animate().alpha(1f).setDuration(500L).start()
        }
    }
}
