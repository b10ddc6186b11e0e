package app.discover3

import app.discover.bucket.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import functions.UnaryFunction

/**
 * A loaded feed replaces the list's rows (the feed starts with its own location card) and the
 * visible rows' scroll offsets are restored as they attach.
 */
class BucketsResultHandler(val fragment: DiscoverFragment) : Function1<List<DiscoverRow>, Unit> {
    override fun invoke(rows: List<DiscoverRow>) {
        val adapter = fragment.discoverAdapter
        adapter.items.clear()
        adapter.items.addAll(rows)
        adapter.notifyDataSetChanged()
        fragment.showRecommendationTooltip()
    }
}

/**
 * A reloaded favourites bucket: the favourites row on screen takes its items and is redrawn.
 * Without a favourites row in the list the whole feed is loaded again, so the row appears.
 */
class FavoriteBucketHandler(val fragment: DiscoverFragment) :
    UnaryFunction<DiscoverBucket?, Unit>, Function1<DiscoverBucket?, Unit> {
    override fun invoke(bucket: DiscoverBucket?) {
        if (bucket == null) return
        val adapter = fragment.discoverAdapter
        val index = adapter.items.indexOfFirst { val row: Any = it; row is DiscoverBucket && row.displayType == "FAVORITES" }
        if (index >= 0) {
            (adapter.items[index] as Any as DiscoverBucket).items = bucket.items
            adapter.notifyItemChanged(index)
        } else {
            fragment.reloadBuckets()
        }
    }
}

/**
 * After a favourite was toggled in a row, the row that holds the card ([DiscoverFragment.scrollTracker])
 * and the other visible rows are redrawn so every card of that item shows the new state.
 */
class RefreshingHandler(val fragment: DiscoverFragment) :
    UnaryFunction<Boolean?, Unit>, Function1<Boolean?, Unit> {
    override fun invoke(refreshing: Boolean?) {
        if (refreshing == null) return
        fragment.scrollTracker?.notifyDataSetChanged()
        if (fragment.view != null) {
            fragment.refreshVisibleBuckets()
        }
    }
}
