/*
 * Click listener that toggles the clicked card on the activity: mode 0 treats it as a category
 * card and any other mode as a collection-time card; a mismatched view makes the cast throw.
 */
package app.recommendation.views

import android.view.View
import com.app.tgtg.activities.recommendation.RecommendationActivity

class RecommendationSelectionClickListener(
    private val activity: RecommendationActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.toggleCategory(view as RecommendationCategoryView)
            else -> activity.toggleCollectionTime(view as RecommendationCollectionTimeView)
        }
    }
}
