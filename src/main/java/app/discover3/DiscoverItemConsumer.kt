/*
 * Opens item details when a discover item view is tapped, passing the adapter's display and filler
 * types along with the fixed origin labels DISCOVER and Screen_Discover.
 */
package app.discover3

import app.discover2.DiscoverItemAdapter
import app.discover2.DiscoverItemCard
import app.discover2.DiscoverItemView
import app.net.AppSettings2
import com.app.tgtg.model.remote.item.response.Item
import ui.store.StoreItemView
import com.google.android.gms.common.util.BiConsumer

class DiscoverItemConsumer(val fragment: DiscoverFragment) : BiConsumer<DiscoverItemView, DiscoverItemAdapter> {
    override fun accept(t1: DiscoverItemView, t2: DiscoverItemAdapter) {
        val view = t1 as DiscoverItemView
        val adapter = t2 as DiscoverItemAdapter

        // Views other than DiscoverItemCard and StoreItemView are ignored, as are views with no
        // Item and items with no id.
        if (view !is DiscoverItemCard && view !is StoreItemView) return

        val viewItem = view.item as? Item ?: return
        val displayType = adapter.displayType
        val fillerType = adapter.fillerType

        val itemId = viewItem.information.itemId?:return

        // The item id goes through as a string, and the third argument is null.
        AppSettings2.openItemDetails(
            fragment.requireActivity(),
            itemId.toString(),
            null,
            "DISCOVER",
            displayType,
            screenName = "Screen_Discover",
            fillerType = fillerType,
        )
    }
}
