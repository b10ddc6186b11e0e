/*
 * Waits for one global layout pass. It then animates the bottom sheet's peek height from its
 * current value to retryCount plus the measured height of the collection-confirmed layout, and
 * starts the confirmation animation 300 ms later.
 */
package app.orderview

import android.os.Handler
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

class LayoutReadyListener(
    private val view: LinearLayout,
    private val activity: OrderActivity,
    private val layout: LinearLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first stops later layout passes from re-running the animation.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.animateInt(activity.bottomsheetBehavior.peekHeight, activity.retryCount + layout.findViewById<LinearLayout>(R.id.collectionConfirmedLayout).height)
        Handler().postDelayed(ConfirmationAnimationStarter(layout), 300L)
    }
}
