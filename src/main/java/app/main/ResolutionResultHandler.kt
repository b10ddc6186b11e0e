package app.main

import android.app.Activity
import android.content.IntentSender
import functions.UnaryFunction
import update.UpdateInfo
import update.UpdateOptions

internal class ResolutionResultHandler(private val owner: MainView) : UnaryFunction<Any, Unit> {
    override fun invoke(result: Any) {
        // Throws ClassCastException if the result is not an UpdateInfo.
        result as UpdateInfo
        // Returns without action unless availability is 2 and an update intent exists for option
        // type 0.
        if (result.availability != 2 || result.getUpdateIntent(UpdateOptions.ofType(0)) == null) return
        try {
            owner.eventBus.registerListener(owner)
            owner.eventBus.startUpdateFlowForResult(result,0,owner.context as Activity,0x4f5)

        } catch (sendIntentException: IntentSender.SendIntentException) {
            // A failed intent send is only printed, not rethrown.
            sendIntentException.printStackTrace()
        }
    }
}
