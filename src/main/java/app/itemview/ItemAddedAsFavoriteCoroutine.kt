/*
 * Sets an item as favourite through the repository from a coroutine. It then passes the result to
 * the view model's showErrorData and favourite callback. When the item's favourite flag is set, it
 * logs an add-to-favourites event.
 */
package app.itemview

import analytics.AnalyticsAction
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.response.Item

class ItemAddedAsFavoriteCoroutine(
    private val model: ItemViewViewModel,
    private val item: Item
) {
    suspend operator fun invoke() {
        // If the repository call throws, the failure is swallowed and nothing after it runs.
        kotlin.runCatching { model.itemRepository.setItemAsFavorite(item) }
            .onSuccess { isSuccessful ->
                kotlin.runCatching {
                    // This inner runCatching also swallows exceptions from these updates and from
                    // the analytics call.
                    model.showErrorData.value = isSuccessful
                    model.onFavoriteChanged?.invoke(isSuccessful)

                    if (item.favorite) {
                        // Track Add to Favorites Action
                        model.analytics.trackEventWithAttribute(AnalyticsAction.ACTION_ADD_TO_FAVORITES, "Source", "Item")
                    }
                }
            }
    }
}
