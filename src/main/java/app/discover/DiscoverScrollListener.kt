package app.discover

import androidx.recyclerview.widget.RecyclerView

class DiscoverScrollListener(val callback: DiscoverRowView) : RecyclerView.OnScrollListener() {
    /**
     * Vertical movement (dy) never collapses the row, and horizontal steps of 10 or less are
     * ignored.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Collapse once the horizontal scroll passes a small threshold
        if(dx > 10 || dx < -10){
            callback.collapse()
        }
    }

}
