/*
 * Shows a titled, horizontally snapping grid of a store's items. The init block inflates the
 * layout and sets the layout manager and snap helper. No adapter is attached until showStore
 * stores the store, sets the title and builds a StoreItemAdapter. View lookups go through
 * findCachedView, which keeps found views per id.
 */
package app.store.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item

@SuppressLint("ViewConstructor")
class StoreViewMoreView(context: Context, val items: List<Item>, var referrer: String?, var referrerSource: String?) :
    BaseStoreView(context) {

    private lateinit var adapter: StoreItemAdapter

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * With a horizontal grid the span count is the number of rows: 2 when there are several items,
     * 1 for a single item.
     */
    init {
        inflate(context, R.layout.store_view_more_item, this)
        (findCachedView(R.id.rvStoreList) as RecyclerView).layoutManager = GridLayoutManager(
            context,
            if (items.size > 1) 2 else items.size,
            RecyclerView.HORIZONTAL,
            false
        )

        LinearSnapHelper().attachToRecyclerView(findCachedView(R.id.rvStoreList) as RecyclerView)
    }

    override fun showStore(store: StoreInformation) {
        this.store = store
        (findCachedView(com.appboy.R.id.title) as TextView).setText(context.getText(R.string.store_view_more_from_this_store_title))
        adapter = StoreItemAdapter(items, referrer, referrerSource)
        (findCachedView(R.id.rvStoreList) as RecyclerView).adapter = adapter
    }

    fun findCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            // Only found views are cached, so a missing id is searched again on every call.
            if (v != null) viewCache[id] = v
        }
        return v
    }

}
