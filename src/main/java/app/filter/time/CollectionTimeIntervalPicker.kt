/*
 * Lets the user pick a collection window with two wheels, start and end, that step through the day
 * in half-hour slots. Setup builds a list of minute values and a matching list of labels in
 * 24-hour or am/pm form, then loads both pickers. It sets their positions from the given
 * TimeRange, or from the current time when no range was chosen. updateCollectionTimeInterval turns
 * picker positions back into minutes and writes them into that same TimeRange object, so whoever
 * passed it in sees the change. Views are looked up through a small cache.
 */
package app.filter.time

import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.model.TimeRange
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import java.util.Calendar

/**
 * This custom view works with a NumberPicker Android component, to simulate a picker with the times
 * in the corner stones from 0 to 24 and their values from 0 minutes (midnight) to 1440 (midnight next day)
 */
class CollectionTimeIntervalPicker(activity: FilterActivity?, interval: TimeRange) : LinearLayout(activity, null, 0) {
    /**
     * Maps view ids to views already found; a lookup that finds nothing is not stored, so it is
     * retried on the next call.
     */
    private val viewCache: MutableMap<Int, View?>
    var collectionTimeInterval: TimeRange
    /**
     * Maps picker position to minutes since midnight: position 3 is 90 minutes, position 48 is
     * 1440.
     */
    private val minuteOptions: MutableList<Int>
    private val displayedValues: Array<String>
    /**
     * Reads both picker positions, so both ends are rewritten whichever wheel moved; the format
     * flag comes from the device setting at call time.
     */
    fun updateCollectionTimeInterval() {
        val startPosition: Int = (findViewCached(R.id.startTimePicker) as NumberPicker).getValue()
        val endPosition: Int = (findViewCached(R.id.endTimePicker) as NumberPicker).getValue()
        val startMinute: Int = minuteOptions.get(startPosition)
        val endMinute: Int = minuteOptions.get(endPosition)
        val use24Hours: Boolean = DateFormat.is24HourFormat(getContext())
        collectionTimeInterval.startMinute = startMinute
        collectionTimeInterval.use24HourFormat = use24Hours
        collectionTimeInterval.endMinute = endMinute
        collectionTimeInterval.use24HourFormat = use24Hours
    }

    fun findViewCached(id: Int): View? {
        // Lookup the view in cache and then in root
        var v: View? = viewCache[id]
        if (v == null) {
            v = findViewById<View>(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    /**
     * This method calculates the minutes since midnight
     * @return Long minutes since midnight
     */
    private val minutesSinceMidnight: Long
        /**
         * Builds today's 00:00 by zeroing the 12-hour HOUR field and forcing AM, then divides the
         * gap to now by 60000 with truncation, so 14:45:50 gives 885.
         */
        private get() {
            val midnight: Calendar = Calendar.getInstance()
            midnight.set(Calendar.HOUR, 0)
            midnight.set(Calendar.MINUTE, 0)
            midnight.set(Calendar.SECOND, 0)
            midnight.set(Calendar.MILLISECOND, 0)
            midnight.set(Calendar.AM_PM, Calendar.AM)
            val currentTime: Calendar = Calendar.getInstance()
            val differenceMilliseconds: Long = currentTime.getTimeInMillis() - midnight.getTimeInMillis()
            val minutesSinceMidnight: Long = differenceMilliseconds / (1000 * 60)
            return minutesSinceMidnight
        }

    init {
        viewCache = LinkedHashMap()
        collectionTimeInterval = interval
        View.inflate(activity, R.layout.filter_selector_collection_time_item, this)

        // Minutes since midnight in half-hour steps
        minuteOptions = ArrayList()
        val maximumNumberOfHours = 25
        // 25 hours with two slots each gives 50 values, 0 through 1470.
        for (i in 0..maximumNumberOfHours - 1) {
            minuteOptions.add(i * 60)
            minuteOptions.add(i * 60 + 30)
        }
        val textValueOptions: MutableList<String> = ArrayList()
        // Both branches yield 49 labels, 48 half-hour slots plus a closing midnight, so picker
        // positions 0 to 48 reach 1440 in minuteOptions.
        if (DateFormat.is24HourFormat(activity)) {
            run {
                var i = 0
                while (i <= maximumNumberOfHours - 2) {
                    textValueOptions.add("$i:00")
                    textValueOptions.add("$i:30")
                    i++
                }
            }
            textValueOptions.add("24:00")
        } else {
            textValueOptions.add("12:00 am")
            textValueOptions.add("12:30 am")
            for (i in 1..11) {
                textValueOptions.add("$i:00 am")
                textValueOptions.add("$i:30 am")
            }
            textValueOptions.add("12:00 pm")
            textValueOptions.add("12:30 pm")
            for (i in 1..11) {
                textValueOptions.add("$i:00 pm")
                textValueOptions.add("$i:30 pm")
            }
            // This last label stands for the next day's midnight, minute 1440.
            textValueOptions.add("12:00 am")
        }
        displayedValues = textValueOptions.toTypedArray()
        val startTimePicker: NumberPicker = findViewCached(R.id.startTimePicker) as NumberPicker
        val endTimePickerListener: EndTimePickerListener = EndTimePickerListener(this)
        startTimePicker.setMinValue(0)
        startTimePicker.setMaxValue(displayedValues.size - 1)
        startTimePicker.setDisplayedValues(displayedValues)
        // Wrapping is off so a wheel stops at either end instead of jumping from midnight back to
        // 0:00.
        startTimePicker.setWrapSelectorWheel(false)
        startTimePicker.setOnValueChangedListener(endTimePickerListener)
        val endTimePicker: NumberPicker = findViewCached(R.id.endTimePicker) as NumberPicker
        val startTimePickerListener: StartTimePickerListener = StartTimePickerListener(this)
        endTimePicker.setMinValue(0)
        endTimePicker.setMaxValue(displayedValues.size - 1)
        endTimePicker.setDisplayedValues(displayedValues)
        endTimePicker.setWrapSelectorWheel(false)
        endTimePicker.setOnValueChangedListener(startTimePickerListener)

        // if user hasn't seleted a custom interval, the picker defaults to "Now"
        // i.e. it sets the start time to now, and the end time to 00:00
        if ((collectionTimeInterval.startMinute == 0) && (collectionTimeInterval.endMinute == 1440)) {
            val minutesSinceMidnight: Int = this.minutesSinceMidnight.toInt()
            run {
                var i = 0
                val len = minuteOptions.size
                while (i < len) {
                    // Picks the first slot at or after now: at 885 minutes that is index 30, which
                    // is 900 (15:00); after 23:30 it lands on index 48, which is 1440. The end
                    // wheel goes to its last position, and the result is written back into the
                    // TimeRange.
                    if (minuteOptions.get(i) >= minutesSinceMidnight) {
                        (findViewCached(R.id.startTimePicker) as NumberPicker).setValue(i)
                        (findViewCached(R.id.endTimePicker) as NumberPicker).setValue((findViewCached(R.id.endTimePicker) as NumberPicker).getMaxValue())
                        updateCollectionTimeInterval()
                        break
                    }
                    i++
                }
            }
        } else {
            // Sets each wheel to the slot whose minute equals the stored value; a value off the
            // half-hour grid leaves that wheel where it was, and the TimeRange is not rewritten in
            // this branch.
            var position = 0
            for (c in minuteOptions) {
                if (c == collectionTimeInterval.startMinute) {
                    (findViewCached(R.id.startTimePicker) as NumberPicker).setValue(position)
                }
                if (c == collectionTimeInterval.endMinute) {
                    (findViewCached(R.id.endTimePicker) as NumberPicker).setValue(position)
                }
                position++
            }
        }

        //Change the height of the divider between the numbers at runtime only on API 29 or higher
        this.getViewTreeObserver()
            .addOnGlobalLayoutListener(DividerHeightListener(this, this))
    }
}
