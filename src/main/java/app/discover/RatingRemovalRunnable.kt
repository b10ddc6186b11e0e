package app.discover

import app.discover.bucket.RatingBucket
import discover.SessionHolder
import settings.AppSettings2

/**
 * The rating card's self-removal, run once its collapse animation ends (the same steps as
 * DispatchTask kind 1): the first RatingBucket row leaves the list and the cached feed is marked
 * stale; whether or not the row was still there, the order id is appended to the ";"-joined list
 * of dismissed ratings ("_orderratingdismissed") that the feed checks before adding a rating card
 * again.
 */
class RatingRemovalRunnable(private val adapter: DiscoverAdapter, private val card: RatingAnimator) : Runnable {
    override fun run() {
        val row = card.getBucket() as? RatingBucket ?: return
        val index = adapter.indexOf(row)
        if (index != -1) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
            SessionHolder.cacheTimestamp = 0L
        }
        val orderId = row.bucket.ratingOrder?.orderId ?: return
        val settings = AppSettings2.appsettings
        val dismissed = settings.getString("_orderratingdismissed", "DismissedOrderList")
        settings.edit().putString("_orderratingdismissed", "%s;%s".format(dismissed, orderId)).apply()
    }
}
