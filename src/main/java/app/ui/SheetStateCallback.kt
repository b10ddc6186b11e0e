/*
 * Cancels the given CvcBottomSheet once its sheet reaches state 5 and ignores slide events.
 * Calling cancel rather than dismiss runs the dialog's cancel path.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(val sheet: CvcBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {
        // No-op
    }

    override fun onStateChanged(view: View, state: Int) {
        if (state == 5) {
            sheet.cancel()
        }
    }
}
