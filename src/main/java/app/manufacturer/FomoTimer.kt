/*
 * Counts down on the item details screen, ticking every second to write the remaining minutes and
 * seconds into the timer text. When it finishes, it slides the header and title down and then
 * collapses the list spacer.
 */
package app.manufacturer

import android.os.CountDownTimer
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.util.AnimatorCallbacks
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class FomoTimer(
    millisInFuture: Long,
    private val activity: ManufacturerItemDetailsActivity
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        with(activity.binding) {
            // The header moves down by the title's measured height over 500 ms, alongside the
            // title's own 500 ms move.
            headerView.animate().translationYBy(titleView.measuredHeight.toFloat())
                .setDuration(500).start()

            titleView.animate().translationYBy(26.dpToPx.toFloat()).setListener(AnimatorCallbacks().apply {
                // The spacer height is zeroed only after the title animation ends, so the list
                // closes the gap once the motion is done.
                onEnd = androidx.core.util.Consumer {
                    listView.spacerView.updateLayoutParams<android.view.ViewGroup.LayoutParams> {
                        height = 0
                    }
                }
            }).setDuration(500).start()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // These are the minutes within the current hour: for 3,725,000 ms, 62 total minutes minus
        // 60 gives 2.
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))

        // These are the seconds within the current minute: 3725 minus 3720 gives 5, so the text
        // reads 02:05, and whole hours are dropped.
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

        val format = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

        activity.binding
            .fomoTimerView
            .text = String.format(activity.getString(R.string.item_view_fomo_timer_text), format)
    }
}
