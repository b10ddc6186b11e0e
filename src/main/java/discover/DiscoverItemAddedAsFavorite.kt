/*
 * Sets a discover item as favorite through the repository and publishes the returned flag on
 * isRefreshing. When the hasFavoritesChanged setting is on, it clears the setting and reloads the
 * favorites bucket on the IO dispatcher. The reloaded items replace those in the view model's
 * favoritesBucket, and the bucket is published on favoriteBucketData. An add-to-favorites event
 * with source Discover is tracked only when the item ends up a favorite, and every failure except
 * cancellation is dropped.
 */
package discover

import analytics.AnalyticsAction
import app.callbacks.BooleanCallback
import app.discover.item.DiscoverItem
import app.item.repository.LoadFavoriteBucketCoroutine
import settings.AppSettings2
import com.app.tgtg.activities.tabdiscover.DiscoverViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun itemAddedAsFavorite(this_: DiscoverViewModel, item: DiscoverItem, callback: BooleanCallback) {
    try {
        val islemaddedAsFavorite: Boolean = this_.itemRepository.setItemAsFavorite(item as Item)
        this_.isRefreshing.setValue(islemaddedAsFavorite)

        val mHasFavoritesChanged = AppSettings2.appsettings.getBoolean("hasFavoritesChanged", false)
        var hasFavoritesChanged = false
        // The setting is cleared before the reload, so a failed reload is not attempted again
        // unless something sets the flag anew.
        if (mHasFavoritesChanged) {
            AppSettings2.setHasFavoritesChanged(false)
            hasFavoritesChanged = true
        }

        val bucket: DiscoverBucket? = if (hasFavoritesChanged) {
            withContext(Dispatchers.IO) {
                LoadFavoriteBucketCoroutine(this_.itemRepository, callback).invoke()
            }
        } else {
            null
        }

        if (bucket != null) {
            val favoritesBucket = this_.favoritesBucket
            if (favoritesBucket != null) {
                favoritesBucket.items = bucket.items
            }
            // The bucket is published even when favoritesBucket is null, so observers still
            // receive it.
            this_.favoriteBucketData.setValue(bucket)
        }

        if ((item as Item).favorite) {
            this_.analyticsTracker.trackEventWithAttribute(
                AnalyticsAction.ACTION_ADD_TO_FAVORITES,
                "Source",
                "Discover"
            )
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown so the coroutine stops properly instead of having it swallowed
        // like other errors.
        if (t is CancellationException) throw t
        // Other failures are ignored
    }
}
