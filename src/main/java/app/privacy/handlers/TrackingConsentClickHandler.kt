/*
 * On click, starts TrackingConsentActivity with IS_FROM_APP_START set to false, sliding it in from
 * the right.
 */
package app.privacy.handlers

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity

class TrackingConsentClickHandler(private val activity: PrivacyActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val intent = Intent(activity, TrackingConsentActivity::class.java).apply {
            putExtra("IS_FROM_APP_START", false)
        }
        // Started for a result, so PrivacyActivity receives the outcome in onActivityResult under
        // request code 1100.
        activity.startActivityForResult(intent, 1100)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
