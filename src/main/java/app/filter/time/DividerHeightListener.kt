/*
 * Sets the selection divider of both time pickers to the height of the stroke view, once, after
 * the first layout pass.
 */
package app.filter.time

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.NumberPicker
import com.app.tgtg.R

class DividerHeightListener(
    val rootView: View,
    val collectionTimePicker: CollectionTimeIntervalPicker
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters itself first so later layouts don't repeat the work.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this)

        // The stroke view's height is used as the divider height of both pickers
        val dividerHeight: Int = collectionTimePicker.findViewCached(R.id.stroke)!!.height;
        // setSelectionDividerHeight exists only from API 29, hence the check above P; a zero
        // height from an unmeasured view is skipped, and the !! above throws if no stroke view is
        // found.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && dividerHeight > 0 &&
            collectionTimePicker.findViewCached(
                R.id.startTimePicker
            ) as NumberPicker? != null &&
            collectionTimePicker.findViewCached(
                R.id.endTimePicker
            ) as NumberPicker? != null
        ) {
            (collectionTimePicker.findViewCached(
                R.id.startTimePicker
            ) as NumberPicker).setSelectionDividerHeight(dividerHeight)
            (collectionTimePicker.findViewCached(
                R.id.endTimePicker
            ) as NumberPicker).setSelectionDividerHeight(dividerHeight)
        }
    }
}
