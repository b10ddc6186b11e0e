/*
 * Hosts the location picker screen: it sets the layout, status bar colour and toolbar insets, then
 * places a LocationPermissionFragment into the frame layout.
 */
package com.app.tgtg.activities.locationpicker

import android.os.Bundle
import com.app.tgtg.R
import app.locationpicker.HiltActivity
import app.locationpicker.LocationPermissionFragment
import app.util.setStatusBarColor

class LocationPickerActivity : HiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_picker_activity_new)
        setStatusBarColor(window, this, R.color.neutral_10)
        applyToolbarInsets()

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frame_layout,
                    LocationPermissionFragment(),
                    null,
                )
                .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
