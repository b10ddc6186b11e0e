/*
 * Bottom sheet callback that cancels the share sheet dialog once the sheet reaches STATE_HIDDEN;
 * slide offsets are ignored.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetCancelCallback(private val sheet: ShareSheetDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.cancel()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
