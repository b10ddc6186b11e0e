/*
 * Names five periods of the day, each with a label string resource and hour bounds; neighbouring
 * periods share their boundary hours, and NIGHT starts at 0.
 */
package app.model

import androidx.annotation.StringRes
import com.app.tgtg.R

enum class DayPeriod(@StringRes val labelResId: Int, val startHour: Int, val endHour: Int) {
    MORNING(R.string.recommendations_morning, 5, 10),
    NOON(R.string.recommendations_noon, 10, 14),
    AFTERNOON(R.string.recommendations_afternoon, 14, 18),
    EVENING(R.string.recommendations_evening, 18, 24),
    NIGHT(R.string.recommendations_night, 0, 5)
}
