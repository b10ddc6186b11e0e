/*
 * Click handler that opens the recommendation screen for a result under request code 656, with a
 * right-to-left slide transition.
 */
package app.accountdetails.clicks

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity

internal class OpenRecommendationClick(private val activity: AccountDetailsActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        val recommendation = Intent(
            activity, RecommendationActivity::class.java,
        )
        // Sends false under IS_FROM_DISCOVER, so the recommendation screen gets this launch marked
        // as not from discover.
        recommendation.putExtra("IS_FROM_DISCOVER", false)
        activity.startActivityForResult(recommendation, 656)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left,
        )
    }
}
