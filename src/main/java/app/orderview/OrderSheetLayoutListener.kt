/*
 * Runs once, after the redeemer's first layout, to grow the bottom sheet so it fits both the order
 * info and the redeemer.
 */
package app.orderview

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.OrderRedeemer

class OrderSheetLayoutListener(private val redeemer: OrderRedeemer, private val activity: OrderActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first, so later layout passes do not restart the animation.
        redeemer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val i = activity.bottomsheetBehavior.peekHeight
        val height = (activity.findCachedViewById(R.id.orderInfoView) as RelativeLayout).height
        val height2 = (activity.findCachedViewById(R.id.orderRedeemer) as OrderRedeemer).height
        // With a peek height of 200 and view heights of 300 and 400, animateInt runs from 200 to
        // 700.
        activity.animateInt(
            i,
            height + height2
        )
        // After the resize, the dim view is made visible and fades to full alpha over 250 ms.
        activity.retryCount = (activity.findCachedViewById(R.id.orderInfoView) as RelativeLayout).height
        (activity.findCachedViewById(R.id.dimView) as ImageView).visibility = View.VISIBLE
        (activity.findCachedViewById(R.id.dimView) as ImageView).animate().alpha(1f)
            .setDuration(250L)
    }
}
