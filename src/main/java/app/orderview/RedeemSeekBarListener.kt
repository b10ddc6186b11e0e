/*
 * Slide-to-redeem handler on the redeemer's seek bar.
 */
package app.orderview

import android.widget.SeekBar
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderRedeemer
import com.app.tgtg.activities.orderview.OrderSwiper

class RedeemSeekBarListener(private val redeemer: OrderRedeemer) :
    SeekBar.OnSeekBarChangeListener {
    /**
     * As the slider moves, the hint text fades: progress 25 gives alpha 0.5, and progress 50 gives
     * 0.
     */
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        (redeemer.getCachedView(R.id.sliderText) as TextView).alpha = 1f - (((progress.toFloat() / 100) * 2))
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        // Letting go above 95 triggers the redeem. Letting go at 95 or below snaps the slider back
        // to 0.
        if (bar.progress > 95) {
            redeemer.redeemListener?.onRedeem()
        } else {
            (redeemer.getCachedView(R.id.slideCollect) as OrderSwiper).progress = 0
        }
    }
}
