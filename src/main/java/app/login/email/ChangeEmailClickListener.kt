/*
 * On a click, records the change-email tracking event, dismisses the popup, then sends a back
 * press through the activity's back dispatcher, in that order.
 */
package app.login.email

import android.view.View
import android.widget.PopupWindow

import com.app.tgtg.activities.login.email.EmailCodeAccessActivity

import analytics.EventTrackingManager
import app.tracking.TrackingEvent

class ChangeEmailClickListener(
    private val window: PopupWindow,
    private val activity: EmailCodeAccessActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventTrackingManager.trackEvent(TrackingEvent.ACTION_LOGIN_POLLING_CHANGE_EMAIL)
        window.dismiss()
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
