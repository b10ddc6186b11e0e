/*
 * Click handler that fades out the order info and redeemer views together, then hands over to the
 * tap-to-collect step. Both fades take 250 ms.
 */
package app.orderview

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.orderview.ShowTapToCollectAction
import app.util.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.OrderRedeemer
import kotlin.jvm.internal.Lambda

class OrderFadeOutAction(private val activity: OrderActivity) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        (activity.findCachedViewById(R.id.orderInfoView) as RelativeLayout)
            .animate().alpha(0f).setDuration(250).start()
        (activity.findCachedViewById(R.id.orderRedeemer) as OrderRedeemer)
            .animate().alpha(0f).setDuration(250)
            .setListener(AnimatorCallbacks().apply {
                // The redeemer animation's end callback is a ContextType built from the activity
                // and 1.
                onEnd = ContextType(activity, 1)
            })
            .start()
        // The delay is 500 ms, so ShowTapToCollectAction runs on the main thread after both 250 ms
        // fades have finished.
        Handler(Looper.getMainLooper()).postDelayed(ShowTapToCollectAction(activity), 500L)
    }
}
