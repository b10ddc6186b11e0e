/*
 * Resets the stored collection time to the whole day, 0:00 to 24:00, then asks the activity to
 * redraw from the updated filter state.
 */
package app.filter.time

import android.view.View
import com.app.tgtg.activities.filter.FilterActivity

class ResetTimeIntervalListener(
    val activity: FilterActivity
) : (View) -> Unit {
    override fun invoke(resetButton: View) {
        activity.viewModel.filterState.fromHour = 0
        activity.viewModel.filterState.fromMinute = 0
        // An end of 24:00 later becomes 24 * 60 = 1440 minutes when the sheet is opened.
        activity.viewModel.filterState.toHour = 24
        activity.viewModel.filterState.toMinute = 0

        activity.updateCollectionTime(activity.viewModel.filterState)
    }
}
