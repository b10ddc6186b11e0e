/*
 * Watches children attaching to the RecyclerView. When a DiscoverItemCardView or StoreItemView
 * holding an Item attaches, its impression is removed from the ItemImpressionManager for this
 * context, keyed by the row's filler type. Detaching does nothing.
 */
package app.discover

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.ItemImpressionManager
import app.discover2.DiscoverItemCardView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item
import ui.store.StoreItemView

class DiscoverItemClickListener(val context: Context, val adapter: DiscoverRowView) :
    RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        if (view is DiscoverItemCardView) {
            val item = view.item
            if (item is Item) {
                // The cast requires adapter.discoverRow to be a DiscoverBucket; any other row type
                // throws ClassCastException here.
                ItemImpressionManager.getOrCreate(context).removeImpression(
                    item, (adapter.discoverRow as DiscoverBucket).fillerType
                )
            }
        }
        // Store item views go through the same removal and the same cast.
        if (view is StoreItemView) {
            val item = view.item
            if (item is Item) {
                ItemImpressionManager.getOrCreate(context).removeImpression(
                    item, (adapter.discoverRow as DiscoverBucket).fillerType
                )
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }
}
