/*
 * Bottom sheet that shows a collection-time picker under a title, with clear and save buttons, and
 * passes the chosen range back through onIntervalSelected. The init block inflates the layout,
 * wires both buttons to listeners holding this sheet, then builds the picker from interval and
 * adds it to the content area. The listeners read picker only when clicked, after init has set it.
 */
package app.filter.time

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.setOnSafeClickListener as setClickListener
import app.model.TimeRange
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class TimeIntervalBottomSheet(
    activity: FilterActivity,
    var interval: TimeRange,
    onIntervalSelected: TimeIntervalSelectedListener
) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {
    /**
     * Kept as a plain function type, so the button listeners call it with just a TimeRange.
     */
    val onIntervalSelected: (TimeRange) -> Unit = onIntervalSelected
    var picker: CollectionTimeIntervalPicker

    init {
        setContentView(View.inflate(context, R.layout.filter_selector_bottom_sheet, null))
        // Each findViewById!! throws if the inflated layout lacks that id.
        findViewById<TextView>(com.appboy.R.id.title)!!
            .text = activity.resources.getString(R.string.filter_item_title_collection_time)

        val clearButton = findViewById<TextView>(R.id.clearButton)!!
        clearButton.setClickListener(ClearTimeIntervalListener(this))
        val saveButton = findViewById<TextView>(R.id.saveButton)!!
        saveButton.setClickListener(SaveTimeIntervalListener(this))
        picker = CollectionTimeIntervalPicker(activity, interval)
        findViewById<LinearLayout>(R.id.content)!!.addView(picker)
    }
}
