/*
 * Opens the time interval sheet prefilled from the filter state. Stored hours and minutes are
 * turned into minutes since midnight, so 17:30 to 21:00 becomes 1050 to 1260, and the device's
 * 24-hour setting goes along with the range.
 */
package app.filter.time

import android.text.format.DateFormat
import android.view.View
import app.model.SearchFilter
import app.model.TimeRange
import com.app.tgtg.activities.filter.FilterActivity

class TimeIntervalPickerListener(
    val activity: FilterActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val filterState: SearchFilter = activity.viewModel.filterState
        val is24HourFormat = DateFormat.is24HourFormat(activity)
        val startMinute = filterState.fromHour * 60 + filterState.fromMinute
        val endMinute = filterState.toHour * 60 + filterState.toMinute
        val collectionTime: TimeRange = TimeRange(startMinute, endMinute, is24HourFormat)
        val timeIntervalSheet: TimeIntervalBottomSheet =
            TimeIntervalBottomSheet(activity, collectionTime, TimeIntervalSelectedListener(activity))
        timeIntervalSheet.show()
    }
}
