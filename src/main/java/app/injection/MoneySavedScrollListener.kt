/*
 * When scrolling comes to rest, passes the position of the first fully visible row to
 * updateSavedText. When no row is fully visible, the position is -1 and the update is skipped.
 */
package app.injection

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity

class MoneySavedScrollListener(private val activity: MoneySavedActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.layoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
            activity.updateSavedText(activity.layoutManager.findFirstCompletelyVisibleItemPosition())
        }
    }
}
