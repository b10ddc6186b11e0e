/*
 * Opens the system's details-settings screen for this app from the activity behind the error view.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

class OpenAppSettingsAction(val view: GenericErrorView): () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // This builds a "package:" URI carrying the app's package name, which tells the settings
        // screen which app to show.
        val uri = Uri.fromParts("package", view.context.packageName, null)
        intent.data = uri
        val activity = FragmentComponentManager.findActivity(view.context) as Activity
        // The result comes back to the activity with request code 223.
        activity.startActivityForResult(intent, 223)
    }
}
