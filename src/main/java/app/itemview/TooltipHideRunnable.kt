package app.itemview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Ends the "add to favourites" tooltip once it has faded in: it stays fully visible for 3 s, then
 * fades out while lifting 40 px over 400 ms and leaves the layout.
 */
class TooltipHideRunnable(private val tooltip: ConstraintLayout) : Runnable {
    override fun run() {
        tooltip.animate()
            .setDuration(400L)
            .alpha(0f)
            .translationY(-40f)
            .setStartDelay(3000L)
            .withEndAction { tooltip.visibility = View.GONE }
            .start()
    }
}
