/*
 * Starts the in-app update flow when a result of type AppUpdateInfo reports availability code 2
 * and allows the update for defaultOptions(0). The owner is registered as listener before the flow
 * starts with request code 0x4f5.
 */
package app.main

import android.app.Activity
import android.content.IntentSender
import functions.UnaryFunction
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

internal class ResolutionResultHandler(private val owner: MainView) : UnaryFunction<Any, Unit> {
    override fun invoke(result: Any) {
        // Any other result type throws ClassCastException here, so callers must pass an
        // AppUpdateInfo.
        result as UpdateInfo
        if (result.updateAvailability() != 2 || !result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) return
        try {
            owner.updateManager.registerListener(owner)
            owner.updateManager.startUpdateFlowForResult(result,0,owner.context as Activity,0x4f5)

        } catch (sendIntentException: IntentSender.SendIntentException) {
            sendIntentException.printStackTrace()
        }
    }
}
