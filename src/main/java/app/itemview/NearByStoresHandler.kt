/*
 * Fills a nearby-stores section once a non-empty list of items arrives, with the variant of
 * experiment 2 choosing the layout. "SoldOutRecommendations", matched ignoring case, hides the
 * standard view and fills the experiment module, wiring its favorite clicks, the icon's
 * message-bar call and a bottom-view layout listener. Any other variant, or none, shows the
 * standard view with the current item and the list. The two standard paths differ only in which
 * click handler class they attach.
 */
package app.itemview

import app.itemview.modules.NearbyStoresExpModule
import app.model.DiscoverItem
import com.app.tgtg.model.remote.item.response.Item
import app.util.equalsIgnoreCase
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel

class NearByStoresHandler(
    private val activity: ItemViewActivity,
    model: ItemViewViewModel
) : Function1<List<Item>?, Unit> {
    override fun invoke(discoverItems: List<Item>?) {
        // Null and empty lists leave the views as they are.
        if (discoverItems == null || discoverItems.isEmpty()) return

        // A null variant means no variant is assigned, and the handler takes the fallback path.
        val variant = activity.experimentManager.getExperimentVariant(2)
        if (variant != null) {
            if (equalsIgnoreCase(variant, "SoldOutRecommendations")) {
                val binding = activity.binding
                val nearByStoresView = binding.nearByStoresView
                // 8 is View.GONE; the 0 used in the other branches is View.VISIBLE.
                nearByStoresView.visibility = 8

                val nearbyStoresExpModule: NearbyStoresExpModule = binding.nearbyStoresExpModule
                val item = activity.viewModel.item.value
                // The current item must be loaded by now; null throws.
                nearbyStoresExpModule.setItem(item!!)
                binding.nearbyStoresExpModule.setData(discoverItems)
                binding.nearbyStoresExpModule.setOnFavoriteClick(ItemViewItemListener(activity))

                val iconImage = binding.iconImage
                iconImage.setOnClickListener { activity.animateMessageBar(false) }

                val binding2 = activity.binding
                val layout = binding2.nearByStoresBottomView
                layout.viewTreeObserver.addOnGlobalLayoutListener(
                    ItemViewLayoutListener(layout, activity)
                )
                return
            } else {
                val binding = activity.binding
                val nearByStoresView = binding.nearByStoresView
                nearByStoresView.visibility = 0

                val storesView = binding.nearByStoresView
                val item = activity.viewModel.item.value
                storesView.setItem(item!!)
                binding.nearByStoresView.setData(discoverItems)
                binding.nearByStoresView.setOnFavoriteClick(NearByFavoriteClick(activity))
                return
            }
        } else {
            val binding = activity.binding
            val nearByStoresView = binding.nearByStoresView
            nearByStoresView.visibility = 0

            val nearByStoresView2 = binding.nearByStoresView
            val item = activity.viewModel.item.value
            nearByStoresView2.setItem(item!!)
            binding.nearByStoresView.setData(discoverItems)
            binding.nearByStoresView.setOnFavoriteClick(NearByFavoriteClickFallback(activity))
            return
        }
    }
}
