/*
 * Counts down on one-second ticks and does nothing on each tick. When it finishes, it enables the
 * tap-to-collect button and wires its click to collectOrder. If the order's collection time hasn't
 * changed and the collect view isn't showing, it also fades out the countdown title and time, then
 * posts two delayed steps.
 */
package app.orderview

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import app.orderview.CollapseStatusAction
import androidx.appcompat.widget.v1_2
import app.util.HttpErrors
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order

class CollectionCountdownTimer(millisInFuture: Long, private val activity: OrderActivity, private val order: Order)
    : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        activity.dataLoaded = true
        activity.findViewById<Button>(R.id.tapToCollectBtn).isEnabled = true

        val button = activity.findViewById<Button>(R.id.tapToCollectBtn)


        HttpErrors.setOnClick(button) { activity.collectOrder(
        ) }

        if(!order.hasCollectionTimeChanged) {

            val controller = activity.controller
            if(controller.binding.collectView.visibility != View.VISIBLE) {
                controller.binding.countdownTitle.animate().alpha(0f).duration = 300L
                controller.binding.countdownTime.animate().alpha(0f).duration = 300L

                // The delays are multiples of the 300 ms fade. The status collapse runs at 600 ms,
                // after the fade has ended, and v1_2(7, controller) runs at 900 ms, after the
                // collapse.
                Handler(Looper.getMainLooper()).postDelayed(CollapseStatusAction(controller),
                    2 * 300L)

                Handler(Looper.getMainLooper()).postDelayed(v1_2(7, controller),
                    3 * 300L)
            }
        }
    }
}
