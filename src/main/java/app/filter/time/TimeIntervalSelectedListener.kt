/*
 * Writes a chosen range back into the filter state as hours and minutes and publishes the state
 * through collectionTimeLiveData.
 */
package app.filter.time

import app.model.SearchFilter
import app.model.TimeRange
import com.app.tgtg.activities.filter.FilterActivity

class TimeIntervalSelectedListener(
    val activity: FilterActivity
) : (TimeRange) -> Unit {
    override fun invoke(collectionTimeInterval: TimeRange) {
        val viewModel: FilterViewModel = activity.viewModel
        val filterState: SearchFilter = viewModel.filterState
        val startMinute = collectionTimeInterval.startMinute
        // Integer division and remainder split the minutes: 1050 gives 17 and 30, and 1440 gives
        // 24 and 0.
        filterState.fromHour = startMinute / 60
        filterState.fromMinute = startMinute % 60
        val endMinute = collectionTimeInterval.endMinute
        filterState.toHour = endMinute / 60
        filterState.toMinute = endMinute % 60
        viewModel.collectionTimeLiveData.setValue(viewModel.filterState)
    }
}
