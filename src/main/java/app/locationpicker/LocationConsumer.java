/*
 * Reacts to an accepted value by acting on the location picker fragment, choosing the action by
 * kind. Kind 0 shows the distance picker box. Any other kind starts the location flow: it asks for
 * the permission, or asks for location settings, or reports that location is ready.
 */
package app.locationpicker;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.data.local.LocationChecker;
import app.util.ColorResolver;

import com.app.tgtg.R;

public final class LocationConsumer implements androidx.core.util.Consumer
{
    public final int kind;
    public final LocationPickerFragment fragment;

    public LocationConsumer(final LocationPickerFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final LocationPickerFragment fragment = this.fragment;
                ((LinearLayout)fragment.findViewCached(R.id.distancePickerBox)).setVisibility(0);
                return;
            }
            default: {
                final LocationPickerFragment fragment = this.fragment;
                final LocationPermissionFragment viewFragment = fragment.viewFragment;
                // Asks for the permission first, then for location to be switched on.
                if (ColorResolver.checkPermission(viewFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    // The answer comes back to the fragment's permission-result callback with
                    // request code 1.
                    viewFragment.requestPermissions(new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 1);
                }
                else {
                    if (!LocationMapManager.Creator.getOrCreate(viewFragment.requireContext().getApplicationContext()).isLocationEnabled()) {
                        final LocationChecker locationManager2 = viewFragment.locationChecker;
                        final FragmentActivity requireActivity = viewFragment.requireActivity();
                        locationManager2.requestLocationSettings(requireActivity);
                    }
                    else {
                        // This is reached only with the permission granted and location enabled.
                        viewFragment.onLocationReady();
                    }
                }
                return;
            }
        }
    }
}
