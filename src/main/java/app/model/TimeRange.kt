/*
 * Stores a range as minutes from midnight and formats its ends as 24-hour or 12-hour clock text.
 */
package app.model

class TimeRange(
    var startMinute: Int = 0,
    var endMinute: Int = 1440,
    var use24HourFormat: Boolean = false
) {
    /**
     * Splits the minutes into hour and minute; 90 gives 01:30 or 1:30 AM, and the default end of
     * 1440 gives 24:00 or 12:00 AM, since hour 24 wraps to 12 and to AM.
     */
    fun formatTime(minut: Int): String {
        val hour = minut / 60
        val minute = minut % 60
        return if (use24HourFormat) {
            val hourStr = if (hour < 10) "0$hour" else hour.toString()
            val minuteStr = if (minute < 10) "0$minute" else minute.toString()
            "$hourStr:$minuteStr"
        } else {
            val hour12 = hour % 12
            val hourStr = if (hour12 == 0) "12" else hour12.toString()
            val minuteStr = if (minute < 10) "0$minute" else minute.toString()
            val amPm = if (hour % 24 >= 12) "PM" else "AM"
            "$hourStr:$minuteStr $amPm"
        }
    }

    fun formatRange(): String {
        return "${formatTime(startMinute)} - ${formatTime(endMinute)}"
    }

    override fun toString(): String {
        return formatRange()
    }
}
