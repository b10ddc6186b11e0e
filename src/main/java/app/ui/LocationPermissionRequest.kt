/*
 * On click, this asks for fine location permission from the activity behind the error view, then
 * records in the app settings that the request was made.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.view.View
import app.permissions.PermissionRequester
import app.prefs.PreferenceEditor
import settings.AppSettings2
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

class LocationPermissionRequest(val view: GenericErrorView): (View) -> Unit {
    override fun invoke(it: View) {
        // 201 is the request code for the location permission result
        PermissionRequester.request(
            FragmentComponentManager.findActivity(view.context) as Activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            201
        )
        // The flag is written right after the request is issued, whatever the user answers, so it
        // records only that the request was made.
        val sharedPreferences = AppSettings2.appsettings
        PreferenceEditor.setBoolean(
            sharedPreferences,
            "hasAskedForLocation",
            true
        )
    }
}
