package app.postpurchase

import android.Manifest
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope
import app.common.openNextScreen
import app.insets.BaseInsetsActivity
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.notification.SolleTiaActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import extensions.navigateToDestinations
import io.reactivex.Observable
import kotlinx.coroutines.launch
import settings.AppSettings2
import solletia.UpdateNotificationSettingsCoroutine

/*
 * The buttons of the explanation screens shown after a purchase (order e-mails, phone number,
 * notifications). Each screen was opened with the queue of post-purchase screens, itself at its
 * head; declining moves on to the next one, accepting opens the screen that does what was
 * explained. The kind is the screen's case number and is kept for it.
 */

private fun BaseInsetsActivity.continueWith(screen: String, receiptId: String?, destinations: ArrayList<String>?) {
    val rest = destinations.orEmpty().drop(1)
    navigateToDestinations(this, receiptId, ArrayList(listOf(screen) + rest))
}

/** "Yes, send me e-mails": the e-mail prompt opens. */
class EmailExplanationAccept(val kind: Int, val activity: EmailExplanationActivity) : Consumer<View> {
    override fun accept(view: View) {
        AppSettings2.setEmailExplanationShown(true)
        activity.continueWith("EmailPromptActivity", activity.receiptId, activity.destinations)
    }
}

/** "No, thanks": the explanation counts as seen and the next screen opens. */
class EmailExplanationDecline(val kind: Int, val activity: EmailExplanationActivity) : Consumer<View> {
    override fun accept(view: View) {
        AppSettings2.setEmailExplanationShown(true)
        openNextScreen(activity, activity.receiptId, activity.destinations ?: ArrayList())
    }
}

/** "Add phone number": the phone number screen opens. */
class PhoneExplanationAccept(val kind: Int, val activity: PhoneExplanationActivity) : Consumer<View> {
    override fun accept(view: View) {
        AppSettings2.setPhoneExplanationShown(true)
        activity.continueWith("DrareFenActivity", activity.receiptId, activity.destinations)
    }
}

/** "Not now": the explanation counts as seen and the next screen opens. */
class PhoneExplanationDecline(val kind: Int, val activity: PhoneExplanationActivity) : Consumer<View> {
    override fun accept(view: View) {
        AppSettings2.setPhoneExplanationShown(true)
        openNextScreen(activity, activity.receiptId, activity.destinations ?: ArrayList())
    }
}

/**
 * "Turn on notifications": from Android 13 the system asks for the permission (the answer goes to
 * [NotificationPermissionResult]); before that no permission is needed and notifications are
 * turned on at once.
 */
class NotificationExplanationAccept(val kind: Int, val activity: SolleTiaActivity) : Consumer<View> {
    override fun accept(view: View) {
        if (Build.VERSION.SDK_INT >= 33) {
            activity.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            NotificationPermissionResult(0, activity).onActivityResult(true)
        }
    }
}

/** "Not now": the next screen opens. */
class NotificationExplanationDecline(val kind: Int, val activity: SolleTiaActivity) : Consumer<View> {
    override fun accept(view: View) {
        openNextScreen(activity, activity.receiptId, activity.destinations ?: ArrayList())
    }
}

/** The answer to the notification permission: a grant turns the user's notifications on; then the next screen opens. */
class NotificationPermissionResult(val kind: Int, val activity: SolleTiaActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val destinations = activity.destinations ?: ArrayList()
        if (result) {
            val model = activity.viewModel
            model.viewModelScope.launch {
                try {
                    UpdateNotificationSettingsCoroutine(model, true)()
                } catch (e: Exception) {
                    // A failed update is dropped; the user can still turn notifications on in the settings.
                }
            }
        }
        openNextScreen(activity, activity.receiptId, destinations)
    }
}

/** Hands the window insets to a screen's margin setter. */
class MarginsConsumer(val kind: Int, val block: (BaseInsetsActivity.Margins) -> Unit) : Consumer<BaseInsetsActivity.Margins> {
    override fun accept(value: BaseInsetsActivity.Margins) = block(value)
}

/** The stream of window insets of the screen. */
fun BaseInsetsActivity.windowInsetsStream(): Observable<BaseInsetsActivity.Margins> = requireMarginEmitter()
