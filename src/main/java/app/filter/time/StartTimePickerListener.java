/*
 * When the end value changes, pulls the start-time picker of a CollectionTimeIntervalPicker back
 * below it if the two meet or cross, then has the picker recompute its interval.
 */
package app.filter.time;

import android.widget.NumberPicker;

import com.app.tgtg.R;

import runtime.Intrinsics;

public final class StartTimePickerListener implements NumberPicker.OnValueChangeListener {
    public final CollectionTimeIntervalPicker picker;

    public StartTimePickerListener(CollectionTimeIntervalPicker collectionTimeIntervalPicker) {
        this.picker = collectionTimeIntervalPicker;
    }

    // Keeps the start time before the newly chosen end time.
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        CollectionTimeIntervalPicker collectionTimeIntervalPicker = this.picker;
        Intrinsics.checkParameter("this$0", (Object) collectionTimeIntervalPicker);
        // Example: end moves to 8 while start shows 9, so start is set to 7. With start at 5,
        // nothing moves.
        if (newVal <= ((NumberPicker) collectionTimeIntervalPicker.findViewCached(R.id.startTimePicker)).getValue()) {
            ((NumberPicker) collectionTimeIntervalPicker.findViewCached(R.id.startTimePicker)).setValue(newVal - 1);
        }
        // Runs on every change, whether or not the start moved, so the interval always reflects
        // both pickers.
        collectionTimeIntervalPicker.updateCollectionTimeInterval();
    }
}
