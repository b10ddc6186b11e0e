/*
 * On click, logs the licenses screen event, then opens the open-source licenses list from the Play
 * services oss-licenses library with a slide-in transition.
 */
package app.privacy.handlers

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

class LicensesClickHandler(private val activity: PrivacyActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        EventTrackingManager.trackEvent(AnalyticsAction.SCREEN_LICENSES)
        // The title is set on the class before the activity starts, so the licenses screen opens
        // with the localized third-party heading.
        OssLicensesMenuActivity.setActivityTitle(activity.resources.getString(R.string.more_stuff_menu_item_third_party))
        activity.startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
