/*
 * Runs a callback once, after the next global layout of the given layout. It first unregisters
 * itself, then stores the host root's measured height in rootHeight and invokes onReady, so the
 * callback can read that height.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout

class LayoutReadyListener(
    layout: CoordinatorLayout,
    val host: RatingBottomSheet,
    val onReady: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    val layout: View = layout

    override fun onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        // Store the laid-out height before notifying
        host.rootHeight = host.binding.root.height
        onReady.invoke()
    }
}
