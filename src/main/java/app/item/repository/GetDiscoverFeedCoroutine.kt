/*
 * Builds the discover feed as a BucketRowList, or returns the cached list from repository.tracker
 * when a non-forced call finds it fresh, owned by the current user, with favorites unchanged and a
 * location set. Otherwise it loads every bucket type through LoadBucketsCoroutine on the IO
 * dispatcher. Each response bucket is then mapped to a display row by its bucket type and display
 * type, after a leading location card. The SessionHolder timestamp, the owner id and the cached
 * list are written together only once all rows are built.
 */
package app.item.repository

import app.callback.BooleanCallback
import app.data.local.UserDataManager
import discover.SessionHolder
import app.discover.bucket.AlmostSoldOutBucket
import app.discover.bucket.BucketRowList
import app.discover.bucket.BucketType
import app.discover.bucket.CareersBucket
import app.discover.bucket.CarouselBucket
import app.discover.bucket.DiscoverRow
import app.discover.bucket.DonationBucket
import app.discover.bucket.HowItWorksBucket
import app.discover.bucket.LocationCardRow
import app.discover.bucket.NoRecommendationBucket
import app.discover.bucket.NotLiveHereBucket
import app.discover.bucket.NothingWithinDistanceBucket
import app.discover.bucket.RatingBucket
import app.discover.bucket.RecommendationPreferencesBucket
import app.discover.bucket.SupermarketBucket
import settings.AppSettings2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDiscoverFeedCoroutine(
    private val forceRefresh: Boolean,
    private val repository: ItemRepository,
    private val callback: BooleanCallback?
) {
    suspend operator fun invoke(): BucketRowList {
        if (!forceRefresh) {
            // The cached feed is reused only while it is fresh and belongs to the current user
            val cache = repository.tracker
            val cachedFeed = cache.repository
            val needsRefresh = if (cachedFeed != null) {
                val cachedRows = cachedFeed.rows
                // A cached list whose rows are present but empty forces a reload, as does a zero
                // timestamp, meaning no load has finished yet; rows that are null do not block
                // reuse here.
                if (!(cachedRows != null && cachedRows.isEmpty()) && SessionHolder.cacheTimestamp != 0L) {
                    // When the user changed, the feed is rebuilt for the new user; the stored owner
                    // id is updated once that load succeeds.
                    if (cache.cachedUserId != UserDataManager.getUser().userId) {
                        true
                    } else {
                        // Stale once more than cacheDuration has passed since the last successful
                        // load; with a load at 1000 and a duration of 500, a call at 1600 reloads
                        // and a call at 1400 reuses the cache.
                        System.currentTimeMillis() - SessionHolder.cacheTimestamp > SessionHolder.cacheDuration
                    }
                } else {
                    true
                }
            } else {
                true
            }
            if (!needsRefresh) {
                // The flag is cleared as soon as it is read, so only the first call after a
                // favorites change skips the cache.
                val hasFavoritesChanged = AppSettings2.appsettings.getBoolean("hasFavoritesChanged", false)
                if (hasFavoritesChanged) {
                    AppSettings2.setHasFavoritesChanged(false)
                }
                // A latitude or longitude of exactly 0.0 counts as no location and forces a
                // reload.
                if (!hasFavoritesChanged && AppSettings2.getLatitude() != 0.0 && AppSettings2.getLongitude() != 0.0) {
                    // Non-null here because needsRefresh is false only when the cached feed was
                    // found above.
                    return repository.tracker.repository!!
                }
            }
        }

        // Requests every bucket kind the BucketType enum declares, so a new enum entry is
        // requested automatically.
        val supportedBuckets = BucketType.values().map { it.supportedBucket }
        // The network call runs off the caller's thread; the callback inside it is switched back
        // to Main.
        val response = withContext(Dispatchers.IO) {
            LoadBucketsCoroutine(repository, supportedBuckets, callback).invoke()
        }

        val rows = mutableListOf<DiscoverRow>()
        val result = BucketRowList(response.itemAvailabilityStatus, rows)

        // The location card is always the first row, so the feed is never empty even when the
        // response has no buckets.
        result.addRow(LocationCardRow())

        for (bucket in response.discoverBuckets) {
            val bucketType = bucket.bucketType
            // Bucket types arrive as strings and are matched against enum names; unknown types or
            // display types produce no row.
            when (bucketType) {
                BucketType.ACTION.name -> {
                    when (bucket.displayType) {
                        "HOW_IT_WORKS" -> {
                            if (repository.userRepository.isHowItWorksEnabled()) {
                                // A standalone how-it-works bucket is still wrapped in a
                                // one-element carousel.
                                result.addRow(CarouselBucket(arrayListOf<DiscoverRow>(HowItWorksBucket(bucket))))
                            }
                        }
                        "JOB_APPLICATION" -> {
                            if (repository.userRepository.isJobApplicationEnabled()) {
                                result.addRow(CarouselBucket(arrayListOf<DiscoverRow>(CareersBucket(bucket))))
                            }
                        }
                        "RATE_ORDER" -> {
                            val dismissedRatings = AppSettings2.appsettings.getString("_orderratingdismissed", null)
                            // ratingOrder is only dereferenced when a dismissed string exists, and
                            // the row is hidden when the order id appears anywhere inside that
                            // string.
                            if (dismissedRatings == null || !dismissedRatings.contains(bucket.ratingOrder!!.orderId)) {
                                result.addRow(RatingBucket(bucket))
                            }
                        }
                        "MANAGE_PREFERENCES" -> {
                            result.addRow(NoRecommendationBucket(bucket))
                        }
                        "ENABLE_PREFERENCES" -> {
                            result.addRow(RecommendationPreferencesBucket(bucket))
                        }
                        "CAROUSEL" -> {
                            val carouselRows = arrayListOf<DiscoverRow>()
                            bucket.actions?.forEach { action ->
                                when (action.displayType) {
                                    "HOW_IT_WORKS" -> {
                                        if (repository.userRepository.isHowItWorksEnabled()) {
                                            carouselRows.add(HowItWorksBucket(action))
                                        }
                                    }
                                    "JOB_APPLICATION" -> {
                                        if (repository.userRepository.isJobApplicationEnabled()) {
                                            carouselRows.add(CareersBucket(action))
                                        }
                                    }
                                }
                            }
                            if (carouselRows.isNotEmpty()) {
                                result.addRow(CarouselBucket(carouselRows))
                            }
                        }
                        "DONATION" -> {
                            if (bucket.donation != null) {
                                result.addRow(DonationBucket(bucket))
                            }
                        }
                    }
                }
                BucketType.HEADER.name -> {
                    when (bucket.displayType) {
                        "SOLD_OUT" -> result.addRow(AlmostSoldOutBucket(bucket, true))
                        "NOTHING_NEARBY" -> result.addRow(NothingWithinDistanceBucket(bucket))
                        "ALMOST_SOLD_OUT" -> result.addRow(AlmostSoldOutBucket(bucket, false))
                        "NOT_LIVE_HERE" -> result.addRow(NotLiveHereBucket(bucket))
                    }
                }
                BucketType.ITEM.name -> {
                    if (bucket.displayType == "RECOMMENDATIONS") {
                        // Receiving recommendations marks a per-user key, formed by prefixing the
                        // user id, as saved.
                        val userId = UserDataManager.getUser().userId
                        AppSettings2.usersettings.edit()
                            .putBoolean(userId + "recommendationPreferencesSaved", true)
                            .apply()
                    }
                    // Item buckets need no wrapper and are added as rows directly.
                    result.addRow(bucket)
                }
                BucketType.STORE.name -> {
                    result.addRow(SupermarketBucket(bucket))
                }
            }
        }

        // The timestamp, owner id and cache are only written after the load succeeded; if loading
        // throws, the previous cache stays.
        SessionHolder.cacheTimestamp = System.currentTimeMillis()
        repository.tracker.cachedUserId = UserDataManager.getUser().userId
        repository.tracker.repository = result
        return result
    }
}
