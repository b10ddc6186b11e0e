/*
 * Handles update info fetched for a blocking server message. When an update is available and the
 * immediate type is allowed, it starts the immediate update flow and returns. In every other case,
 * including a failed launch, it starts the message intent and finishes the activity.
 */
package app.insets

import android.content.Intent
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateResultHandler(val activity: BaseInsetsActivity, val intent: Intent): (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {


        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    activity.updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        BaseInsetsActivity.APP_UPDATE_REQUEST_CODE
                    )
                    return
                } catch (e: IntentSender.SendIntentException) {

                }

            }
        }


        activity.startActivity(intent)
        activity.finish()
        return
    }
}
