/*
 * Asks the fragment to update the marker position after a layout pass, but only when the marker
 * has moved down.
 */
package app.locationpicker;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.app.tgtg.R;

public final class MarkerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final LocationPickerFragment fragment;

    public MarkerLayoutListener(final LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        final LocationPickerFragment fragment = this.fragment;
        // An update happens only when the marker's y is greater than lastMarkerY and neither value
        // is 0. For example, lastMarkerY 400 with y 420 updates, but lastMarkerY 0 does not.
        if (((ImageView)fragment.findViewCached(R.id.marker)).getY() > fragment.lastMarkerY && !((Number)((ImageView)fragment.findViewCached(R.id.marker)).getY() instanceof Float && ((ImageView)fragment.findViewCached(R.id.marker)).getY() == 0.0f) && !((Number)fragment.lastMarkerY instanceof Float && fragment.lastMarkerY == 0.0f)) {
            fragment.updateMarkerPosition();
        }
    }
}
