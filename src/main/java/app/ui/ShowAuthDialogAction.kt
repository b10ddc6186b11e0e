/*
 * On click, this asks LocationChecker to request location settings from the activity behind the
 * error view. The clicked view itself is not used.
 */
package app.ui

import android.app.Activity
import android.view.View
import app.data.local.LocationChecker
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

class ShowAuthDialogAction(val view: GenericErrorView): (View) -> Unit {
    override fun invoke(it: View) {
        val activity = FragmentComponentManager.findActivity(view.context) as Activity
        LocationChecker.getOrCreate(view.context)
            .requestLocationSettings(
                activity
            )
    }
}
