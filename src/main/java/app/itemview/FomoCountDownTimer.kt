/*
 * Counts down once per second and writes the remaining minutes and seconds into the price text.
 * When time runs out, it slides the cover image and store layout down over 500 ms, and the store
 * animation's end hands off to WindowClosedLabelAction.
 */
package app.itemview

import android.os.CountDownTimer
import app.util.AnimatorCallbacks
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

class FomoCountDownTimer(
    totalMillis: Long,
    private val activity: ItemViewActivity
) : CountDownTimer(totalMillis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Minutes within the current hour, since hours are dropped from the display: for 3,725,000
        // ms, toMinutes gives 62, minus 60 for the one whole hour, leaving 2.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - java.util.concurrent.TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
        // Seconds within the current minute: the same 3,725,000 ms gives 3725 minus 3720, so 5,
        // and the text reads 02:05.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - java.util.concurrent.TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        val formatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        val priceText = activity.binding.priceText
        val format = activity.getString(R.string.item_view_fomo_timer_text)
        priceText.text = String.format(format, formatted)
    }

    override fun onFinish() {
        val binding1 = activity.binding
        val animator = binding1.coverImage.animate()
        val holderHeight = binding1.storeLayout.measuredHeight.toFloat()
        animator.translationYBy(holderHeight).setDuration(500L).start()

        val binding2 = activity.binding
        val storeAnim = binding2.storeLayout.animate().translationYBy(dpToPx(26).toFloat())
        storeAnim.setListener(AnimatorCallbacks().also { it.onEnd = WindowClosedLabelAction(activity) })
            .setDuration(500L)
            .start()
    }
}
