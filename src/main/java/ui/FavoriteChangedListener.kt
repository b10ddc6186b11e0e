package ui

import android.widget.ImageView
import com.app.tgtg.R

/**
 * Run on the UI thread when an item becomes a favourite: shows the active heart and gives it a
 * short pop.
 */
class FavoriteChangedListener(private val icon: ImageView) : Runnable {
    override fun run() {
        icon.setBackgroundResource(R.drawable.ic_heart_white_active)
        icon.scaleX = 0.6f
        icon.scaleY = 0.6f
        icon.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
    }
}
