/*
 * One-shot layout listener: on the first global layout it unregisters itself, stores the sheet
 * root's measured height in contentHeight and then runs the given action.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

class LayoutReadyListener2(
    private val view: View,
    private val sheetRef: UserFeedbackBottomSheet,
    private val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val sheetView = sheetRef.binding.root as View
        sheetRef.contentHeight = sheetView.height
        action()
    }
}
