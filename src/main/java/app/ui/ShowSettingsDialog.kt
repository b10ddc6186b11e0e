/*
 * On click, this shows a confirm popup on the error view's activity that suggests going to the app
 * settings. The popup's title, description and both button labels come from string resources.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.FragmentComponentManager

class ShowSettingsDialog(val view: GenericErrorView): (View) -> Unit {
    override fun invoke(it: View) {
        val confirmDialogBuilder = ConfirmPopupBuilder(FragmentComponentManager.findActivity(view.context) as Activity)
        confirmDialogBuilder.setTitleRes(R.string.generic_error_view_alert_go_to_settings_title)
        confirmDialogBuilder.setDescriptionRes(R.string.generic_error_view_alert_go_to_settings_description)
        confirmDialogBuilder.setPositiveTextRes(R.string.generic_error_view_alert_go_to_settings_positive_btn)
        // The positive button opens this app's details-settings screen through
        // OpenAppSettingsAction.
        confirmDialogBuilder.setPositiveAction(OpenAppSettingsAction(view))
        confirmDialogBuilder.setNegativeTextRes(R.string.generic_error_view_alert_go_to_settings_negative_btn)
        // The popup cannot be dismissed by the user. It closes only through its buttons.
        confirmDialogBuilder.allowDismiss = false
        confirmDialogBuilder.show()
    }
}
