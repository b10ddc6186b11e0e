/*
 * Ignores its argument and reads the view model's current item, which must already be set because
 * !! throws otherwise. Available items get a scroll layout listener on the bottom bar. Every call
 * records a detail impression with the deeplink id from saved state, which may be null.
 */
package app.manufacturer

import analytics.ItemImpressionManager
import app.util.hasItemsAvailable
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity

class ItemViewedTracker(private val activity: ManufacturerItemDetailsActivity) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        val item = activity.itemViewModel.itemLiveData.value!!
        if (hasItemsAvailable(item)) ScrollLayoutListener(activity.binding.bottomNavMnu, activity.binding, activity).also {
            activity.binding.bottomNavMnu.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
        val deeplinkId = activity.itemViewModel.savedStateHandle.get<String>("deeplink_id")
        ItemImpressionManager.addDetailImpression(ItemImpressionManager.getOrCreate(activity), item, deeplinkId)
    }
}
