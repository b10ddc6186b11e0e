/*
 * Counts down on one-second ticks to the start of an order's collection window and keeps the
 * tap-to-collect button's text current. Each tick rebuilds the start time as now plus the
 * remaining millis. It shows an hours:minutes:seconds countdown when the start is today, tomorrow,
 * or no whole days away, and a days-until message otherwise. On finish, the button switches to the
 * tap-to-collect prompt.
 */
package app.orderview

import android.os.CountDownTimer
import android.text.format.DateUtils
import android.widget.Button
import app.util.DateFormatter
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

class CollectionStartTimer(millisInFuture: Long, private val activity: OrderActivity)
    : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // This is true while at least 75 minutes remain: 4,500,000 ms gives true and 4,499,999 ms
        // gives false.
        activity.hasGooglePlay = millisUntilFinished >= TimeUnit.MINUTES.toMillis(75)

        val collectionStartTime = System.currentTimeMillis() + millisUntilFinished
        // Subtracting one day before isToday catches a start that falls tomorrow.
        if (DateUtils.isToday(collectionStartTime) || DateUtils.isToday(collectionStartTime - DateUtils.DAY_IN_MILLIS) || DateFormatter.daysBetweenMillis(collectionStartTime).toInt() <= 0) {
            // Minutes and seconds subtract the whole hours and minutes already counted, so each
            // field wraps. For example, 5,025,000 ms formats as 01:23:45. Hours are not capped, so
            // 25 hours shows as 25.
            val timeRemaining = String.format(Locale.getDefault(),
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )

            val timeRemainingBtnText =
                activity.getString(R.string.order_bottom_sheet_collection_starts) + " " + timeRemaining

            val collectBtn = activity.findViewById<Button>(R.id.tapToCollectBtn)
            collectBtn.text = timeRemainingBtnText
        } else {
            val collectBtn = activity.findViewById<Button>(R.id.tapToCollectBtn)
            collectBtn.text = String.format(activity.getString(R.string.order_bottom_sheet_collection_starts_in_days), DateFormatter.daysBetweenMillis(System.currentTimeMillis() + millisUntilFinished))
        }
    }

    override fun onFinish() {
        val collectBtn = activity.findViewById<Button>(R.id.tapToCollectBtn)
        collectBtn.text = activity.getString(R.string.order_bottom_sheet_collection_tap_to_collect)
    }
}
