package extensions

import android.app.Activity
import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.email.EmailPromptActivity
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.notification.SolleTiaActivity
import com.app.tgtg.activities.postpurchase.phone.DrareFenActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity

/**
 * The screens shown after a purchase, in the order the server asked for them. The first entry of
 * [destinations] is opened and gets the whole list (it is at its head) and the receipt id; a screen
 * that is done calls app.common.openNextScreen, which drops it and opens the next. An unknown
 * entry (such as "Nothing") or an empty list ends the queue: [activity] just closes.
 */
fun navigateToDestinations(activity: Activity, receiptId: String?, destinations: ArrayList<String>) {
    val screen = when (destinations.firstOrNull()) {
        "EMAIL_EXPLANATION" -> EmailExplanationActivity::class.java
        "EmailPromptActivity" -> EmailPromptActivity::class.java
        "PHONE_EXPLANATION" -> PhoneExplanationActivity::class.java
        "DrareFenActivity" -> DrareFenActivity::class.java
        "NOTIFICATION_EXPLANATION" -> SolleTiaActivity::class.java
        else -> null
    }
    if (screen != null) {
        activity.startActivity(
            Intent(activity, screen)
                .putStringArrayListExtra("DESTINATIONS", destinations)
                .putExtra("RECEIPT_ID", receiptId)
        )
    }
    activity.finish()
    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
}
