/*
 * Click listener that opens RecommendationActivity from the activity hosting the clicked view,
 * with IS_FROM_DISCOVER set and a slide transition.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.customview.RecommendationEmptyCard
import app.insets.BaseInsetsActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class RecommendationCardClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val defaultVisibleIndex = RecommendationEmptyCard.DEFAULT_VISIBLE_INDEX
        // findActivity unwraps the view's context to its activity; the cast throws if that
        // activity is not a BaseInsetsActivity.
        val activity = FragmentComponentManager.findActivity(view.context) as BaseInsetsActivity
        val intent = Intent(activity, RecommendationActivity::class.java)
        intent.putExtra("IS_FROM_DISCOVER", true)
        // The result comes back to that activity with request code 656.
        activity.startActivityForResult(intent, 656)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }
}
