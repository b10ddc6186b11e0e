package app.orderview

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * Animator end callback on the order screen; [kind] selects the action.
 * 1: the order info and the redeemer have faded out and leave the layout.
 */
class ContextType(private val activity: OrderActivity, private val kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        when (kind) {
            1 -> {
                activity.findCachedViewById(R.id.orderInfoView)?.visibility = View.GONE
                activity.findCachedViewById(R.id.orderRedeemer)?.visibility = View.GONE
            }
            else -> throw IllegalArgumentException("Unknown ContextType kind $kind")
        }
    }
}
