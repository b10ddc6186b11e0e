/*
 * Save button handler: reports the picker's current interval through the sheet's callback, then
 * closes the sheet.
 */
package app.filter.time

import android.view.View

class SaveTimeIntervalListener(
    val sheet: TimeIntervalBottomSheet
) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.onIntervalSelected(sheet.picker.collectionTimeInterval)
        sheet.dismiss()
    }
}
