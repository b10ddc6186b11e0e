/*
 * Updates the fragment's distance label whenever the slider value changes, showing the value as
 * text formatted by the fragment.
 */
package app.locationpicker;

import android.widget.TextView;

import app.widget.SliderChangeListener;

import com.app.tgtg.R;

public final class DistanceSliderListener2 implements SliderChangeListener
{
    public final LocationPickerFragment fragment;

    public DistanceSliderListener2(final LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(final Object slider, final float n) {
        // The cast truncates toward zero, so a slider value of 4.7 is formatted as 4.
        final LocationPickerFragment fragment = this.fragment;
        ((TextView)fragment.findViewCached(R.id.distanceLabel)).setText(LocationPickerFragment.formatDistance((int)n));
    }
}
