/*
 * Click listener with a construction-time mode: 0 toggles a clicked category card, 1 toggles a
 * clicked collection-time card, and any other value finishes the activity with a true result.
 */
package app.recommendation.views

import android.view.View
import com.app.tgtg.activities.recommendation.RecommendationActivity

class RecommendationOptionClickListener(
    private val activity: RecommendationActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.toggleCategory(view as RecommendationCategoryView)
            1 -> activity.toggleCollectionTime(view as RecommendationCollectionTimeView)
            else -> activity.finishWithResult(true)
        }
    }
}
