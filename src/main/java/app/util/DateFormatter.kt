package app.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Reads the server's ISO 8601 timestamps ("2024-05-01T17:30:00Z", with or without milliseconds)
 * and formats them for the screens in the device's locale and time zone. A missing or unreadable
 * timestamp reads as 0 ms and formats as "-".
 */
object DateFormatter {

    private const val NONE = "-"

    /** Timestamps sent to analytics, in UTC. */
    @JvmField
    val timestampUTCFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /** Timestamps sent to analytics, in the device's zone with its offset. */
    @JvmField
    val timestampLocalFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    }

    private val serverFormats: ThreadLocal<List<SimpleDateFormat>> = object : ThreadLocal<List<SimpleDateFormat>>() {
        override fun initialValue() = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
        ).map { pattern -> SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    }

    @JvmStatic
    fun parseDate(date: String?): Date? {
        if (date.isNullOrBlank()) {
            return null
        }
        // A "+hh:mm" offset is read by the Z pattern only without its colon.
        val text = date.replace(Regex("([+-]\\d\\d):(\\d\\d)$"), "$1$2")
        for (format in serverFormats.get()!!) {
            try {
                return format.parse(text)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    @JvmStatic
    fun toMillis(date: String?): Long = parseDate(date)?.time ?: 0L

    @JvmStatic
    fun parseMillis(date: String?): Long = toMillis(date)

    @JvmStatic
    fun parseDateMillis(date: String?): Long = toMillis(date)

    @JvmStatic
    fun parseToMillis(date: String?): Long = toMillis(date)

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun serverNow(): Long = now()

    /** Milliseconds from now until [date]; negative once it has passed. */
    @JvmStatic
    fun remainingMillis(date: String?): Long = toMillis(date) - now()

    /** Whole days from now until [millis]. */
    @JvmStatic
    fun daysBetweenMillis(millis: Long): Long = TimeUnit.MILLISECONDS.toDays(millis - now())

    @JvmStatic
    fun isBlank(date: String?): Boolean = parseDate(date) == null

    @JvmStatic
    fun isToday(date: String?): Boolean = parseDate(date)?.let { DateUtils.isToday(it.time) } ?: false

    @JvmStatic
    fun isTomorrow(date: String?): Boolean =
        parseDate(date)?.let { DateUtils.isToday(it.time - DateUtils.DAY_IN_MILLIS) } ?: false

    @JvmStatic
    fun isPast(date: String?): Boolean = parseDate(date)?.let { it.time < now() } ?: false

    /** A pickup that starts on a later day than today. */
    @JvmStatic
    fun isInFuture(date: String?): Boolean = parseDate(date)?.let { it.time > now() && !isToday(date) } ?: false

    @JvmStatic
    fun isFutureDate(date: String?): Boolean = isInFuture(date)

    /** Stock is shown for pickups of today; a later day's stock is not for sale yet. */
    @JvmStatic
    fun shouldShowStock(date: String?): Boolean = isToday(date) || isPast(date)

    @JvmStatic
    fun isWithinStockWindow(date: String?): Boolean = shouldShowStock(date)

    @JvmStatic
    fun isIntervalStarted(date: String?): Boolean = shouldShowStock(date)

    /** True for a pickup of today; other days show their date instead. */
    @JvmStatic
    fun isValidDate(date: String?): Boolean = isToday(date)

    @JvmStatic
    fun formatTime(context: Context, date: String?): String =
        parseDate(date)?.let { DateFormat.getTimeFormat(context).format(it) } ?: NONE

    @JvmStatic
    fun formatTime(context: Context, millis: Long): String = DateFormat.getTimeFormat(context).format(Date(millis))

    /** Hours and minutes in the 24-hour clock, for callers without a context. */
    @JvmStatic
    fun formatTime(date: Date?): String =
        date?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) } ?: NONE

    /** The time of [date] on the clock of [timeZone] (an id such as "Europe/Paris"). */
    @JvmStatic
    fun formatTimeInZone(date: String?, timeZone: String?): String {
        val parsed = parseDate(date) ?: return NONE
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        if (timeZone != null) {
            format.timeZone = TimeZone.getTimeZone(timeZone)
        }
        return format.format(parsed)
    }

    @JvmStatic
    fun formatDate(context: Context, date: String?): String =
        parseDate(date)?.let { DateFormat.getDateFormat(context).format(it) } ?: NONE

    /** Day and month, such as "1 May". */
    @JvmStatic
    fun formatDate(date: Date?): String =
        date?.let { DateUtils.formatDateTime(null, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR) } ?: NONE

    @JvmStatic
    fun formatDate(millis: Long): String = formatDate(Date(millis))

    @JvmStatic
    fun formatDateTime(context: Context, date: Date?): String =
        date?.let { DateFormat.getDateFormat(context).format(it) + " " + DateFormat.getTimeFormat(context).format(it) } ?: NONE

    /** The week day of [date], such as "Monday". */
    @JvmStatic
    fun formatDay(context: Context, date: String?): String =
        parseDate(date)?.let { DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_WEEKDAY) } ?: NONE

    /** The date of the pickup's day (the order card puts its own "Today" or "Tomorrow" label before it). */
    @JvmStatic
    fun formatPickupDate(context: Context, date: String?): String = formatDate(parseDate(date))

    /** "Today", "Tomorrow" or the date of the pickup's day. */
    @JvmStatic
    fun formatPickupDay(context: Context, date: String?): String {
        val parsed = parseDate(date) ?: return NONE
        return if (isToday(date) || isTomorrow(date)) {
            DateUtils.getRelativeTimeSpanString(parsed.time, now(), DateUtils.DAY_IN_MILLIS).toString()
        } else {
            formatDate(parsed)
        }
    }

    @JvmStatic
    fun formatPickupTime(context: Context, date: String?): String = formatTime(context, date)

    /** "17:30 - 18:00": start and end of the pickup. */
    @JvmStatic
    fun formatPickupTime(context: Context, interval: PickupInterval?): String =
        formatTime(context, interval?.intervalStart) + " - " + formatTime(context, interval?.intervalEnd)

    @JvmStatic
    fun formatPickupTime(context: Context, interval: PickupInterval?, itemState: ItemState?, forReservedItems: Boolean): String =
        formatPickupTime(context, interval)

    /** The pickup's day ("Today", "Tomorrow", a date) and its times. */
    @JvmStatic
    fun formatPickupInterval(context: Context, interval: PickupInterval?): String {
        if (interval?.intervalStart == null || interval.intervalEnd == null) {
            return NONE
        }
        return formatPickupDay(context, interval.intervalStart) + " " + formatPickupTime(context, interval)
    }

    @JvmStatic
    fun formatPickupInterval(context: Context, interval: PickupInterval?, itemState: ItemState?, forReservedItems: Boolean): String =
        formatPickupInterval(context, interval)

    @JvmStatic
    fun formatPickupInfo(context: Context, interval: PickupInterval?, itemState: ItemState?, forReservedItems: Boolean): String =
        formatPickupInterval(context, interval)

    @JvmStatic
    fun pickupIntervalLabel(context: Context, interval: PickupInterval?): String = formatPickupTime(context, interval)

    /** The month's name and the year, such as "May 2024"; [month] counts from 1. */
    @JvmStatic
    fun formatMonthYear(month: Int, year: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(calendar.time)
    }
}

// Top-level forms, for callers that import them one by one.

fun parseDate(date: String?): Date? = DateFormatter.parseDate(date)

fun formatDate(date: Date?): String = DateFormatter.formatDate(date)

fun isToday(date: String?): Boolean = DateFormatter.isToday(date)

fun isTomorrow(date: String?): Boolean = DateFormatter.isTomorrow(date)

fun isPast(date: String?): Boolean = DateFormatter.isPast(date)

fun formatPickupTime(context: Context, interval: PickupInterval?): String = DateFormatter.formatPickupTime(context, interval)

fun formatPickupInterval(context: Context, interval: PickupInterval?, itemState: ItemState?, forReservedItems: Boolean): String =
    DateFormatter.formatPickupInterval(context, interval, itemState, forReservedItems)

fun String?.toMillis(): Long = DateFormatter.toMillis(this)

fun String?.toTimeMillis(): Long = DateFormatter.toMillis(this)
