/*
 * Click handler that opens the privacy screen for a result.
 */
package app.profile

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import kotlin.jvm.internal.Lambda

class OpenPrivacyClickAction(private val activity: ProfileActivity) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        // The outcome comes back to ProfileActivity's result callback under request code 2. The
        // slide-in transition follows.
        activity.startActivityForResult(Intent(activity, PrivacyActivity::class.java), 2)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }
}
