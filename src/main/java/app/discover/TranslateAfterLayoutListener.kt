/*
 * One-shot layout listener that, once the text view is laid out, measures how far the rating views
 * must slide and schedules that translation for half a second later on the main thread.
 */
package app.discover

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class TranslateAfterLayoutListener(
    private val view: TextView,
    private val row: RatingAnimator
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // For example, a 400px container with a 100px header gives 300.
        val translationDistance: Float = (row.host.container.height - row.host.header.height).toFloat()
        for (ratingView: View in row.ratingViews) {
            Handler(Looper.getMainLooper()).postDelayed(
                TranslationYRunnable(ratingView, translationDistance),
                500L
            )
        }
        Handler(Looper.getMainLooper()).postDelayed(
            TranslationRunnable(row, translationDistance),
            500L
        )
    }
}
