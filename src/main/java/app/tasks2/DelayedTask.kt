package app.tasks2

import android.view.View
import app.order.card.OrderRatingCard
import com.app.tgtg.R

/**
 * Runnable posted with a delay; [kind] selects the action on [target].
 * 6: the rating card's would-buy-again row (already answered) fades out and is removed from layout.
 */
class DelayedTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val card = target as OrderRatingCard
                val row = card.findCachedView<View>(R.id.wouldBuyAgainLayout)
                row.animate().alpha(0f).setDuration(350L).withEndAction { row.visibility = View.GONE }.start()
            }
            else -> throw IllegalArgumentException("Unknown delayed task kind $kind")
        }
    }
}
