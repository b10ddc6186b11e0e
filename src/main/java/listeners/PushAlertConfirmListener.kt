package listeners

import com.app.tgtg.activities.login.optin.OptInActivity

/**
 * The yes button of the opt-in screen's in-app push alert (shown where the system permission prompt
 * can't be: below Android 13, or once the permission was denied for good): the user wants push, as
 * a granted system prompt tells the screen.
 */
class PushAlertConfirmListener(private val activity: OptInActivity) : () -> Unit {
    override fun invoke() = activity.onPushAnswer(true)
}
