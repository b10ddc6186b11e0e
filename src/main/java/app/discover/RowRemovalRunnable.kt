package app.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import discover.SessionHolder

/**
 * Removes [rowView]'s row from the discover list when the row asks to go (e.g. a carousel whose
 * last page was dismissed). The row is found by the view's adapter position; a view that is not
 * in the list removes nothing. The cached feed is marked stale, so the next load does not bring
 * the row back from the cache.
 */
open class RowRemovalRunnable(private val adapter: DiscoverAdapter, private val rowView: View) : Runnable {
    override fun run() {
        val list = rowView.parent as? RecyclerView ?: return
        val position = list.getChildAdapterPosition(rowView)
        if (position == RecyclerView.NO_POSITION) return
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        SessionHolder.cacheTimestamp = 0L
    }
}
