package orderview

import android.animation.Animator
import androidx.core.util.Consumer
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * End of the redeemer's 250 ms fade-out after an order was redeemed on screen: the order sheet
 * collapses (as OrderActivity.showOrder does). [kind] is the observer's tag for this step (0).
 */
class RedeemerHiddenAction(private val activity: OrderActivity, val kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        activity.collapseBottomSheet()
    }
}

/**
 * End of the order tooltip's fade-in: the tooltip now counts as shown, so the next touch fades it
 * out again (see OrderActivity.dispatchTouchEvent). [kind] is the observer's tag for this step (1).
 */
class TooltipShownAction(private val activity: OrderActivity, val kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        activity.markTooltipShown()
    }
}
