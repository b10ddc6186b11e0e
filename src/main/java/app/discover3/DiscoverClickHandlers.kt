package app.discover3

import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.discover2.DiscoverItemAdapter
import app.discover2.DiscoverSupermarketAdapter
import app.map.dialog.StorePreviewBottomSheet
import app.model.DiscoverItem
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.gms.common.util.BiConsumer
import discover.itemAddedAsFavorite
import kotlinx.coroutines.launch

/**
 * A heart tapped on a discover card: the item's favourite state is toggled through the view model,
 * which reloads the favourites bucket when favourites changed and reports the result.
 */
class FavoriteClickHandler(val fragment: DiscoverFragment) : Consumer<DiscoverItem> {
    override fun accept(item: DiscoverItem) {
        val viewModel = fragment.viewModel
        val listener = fragment.favoritesListener ?: return
        viewModel.viewModelScope.launch {
            itemAddedAsFavorite(viewModel, item, listener)
        }
    }
}

/** Remembers the row whose heart was tapped, so it is redrawn once the toggle is done. */
class FavoriteAdapterHandler(val fragment: DiscoverFragment) : Consumer<DiscoverItemAdapter> {
    override fun accept(adapter: DiscoverItemAdapter) {
        fragment.scrollTracker = adapter
    }
}

/** A tapped supermarket card opens the store's preview sheet. */
class StoreClickHandler(val fragment: DiscoverFragment) : BiConsumer<StoreInformation, DiscoverSupermarketAdapter> {
    override fun accept(store: StoreInformation, adapter: DiscoverSupermarketAdapter) {
        StorePreviewBottomSheet(
            fragment.requireActivity(),
            "DISCOVER",
            store,
            fragment.lifecycleScope,
            origin = "Screen_Discover",
        ).show()
    }
}
