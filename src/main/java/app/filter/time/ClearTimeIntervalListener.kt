/*
 * Clear button handler for the time sheet: it sets the picker to its widest range, the first start
 * slot and the last end slot, then reports that interval and closes the sheet.
 */
package app.filter.time

import android.view.View
import android.widget.NumberPicker
import com.app.tgtg.R

class ClearTimeIntervalListener(
    val sheet: TimeIntervalBottomSheet
) : (View) -> Unit {
    override fun invoke(clearButton: View) {
        val timeIntervalPickerView: CollectionTimeIntervalPicker = sheet.picker
        (timeIntervalPickerView.findViewCached(R.id.startTimePicker) as NumberPicker).value = 0
        (timeIntervalPickerView.findViewCached(R.id.endTimePicker) as NumberPicker).value =
            (timeIntervalPickerView.findViewCached(R.id.endTimePicker) as NumberPicker).maxValue

        // Recomputes the picker's interval from the wheels before it is read below; without this
        // the old interval would be reported.
        timeIntervalPickerView.updateCollectionTimeInterval()
        sheet.onIntervalSelected(sheet.picker.collectionTimeInterval)
        sheet.dismiss()
    }
}
