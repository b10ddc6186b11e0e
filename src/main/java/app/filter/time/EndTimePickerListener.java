/*
 * When the start value changes, pushes the end-time picker of a CollectionTimeIntervalPicker
 * forward if the two meet or cross, then has the picker recompute its interval.
 */
package app.filter.time;

import android.widget.NumberPicker;

import com.app.tgtg.R;

import runtime.Intrinsics;

public final class EndTimePickerListener implements NumberPicker.OnValueChangeListener {
    public final CollectionTimeIntervalPicker picker;

    public EndTimePickerListener(CollectionTimeIntervalPicker collectionTimeIntervalPicker) {
        this.picker = collectionTimeIntervalPicker;
    }

    // Keeps the end time after the newly chosen start time.
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        CollectionTimeIntervalPicker collectionTimeIntervalPicker = this.picker;
        Intrinsics.checkParameter("this$0", (Object) collectionTimeIntervalPicker);
        // Example: start moves to 10 while end shows 10, so end is set to 11. If end shows 12, it
        // stays where it is.
        if (newVal >= ((NumberPicker) collectionTimeIntervalPicker.findViewCached(R.id.endTimePicker)).getValue()) {
            ((NumberPicker) collectionTimeIntervalPicker.findViewCached(R.id.endTimePicker)).setValue(newVal + 1);
        }
        // Runs on every change, whether or not the end moved, so the interval is recomputed from
        // both pickers each time.
        collectionTimeIntervalPicker.updateCollectionTimeInterval();
    }
}
