/*
 * Click listener whose mode, fixed at construction, chooses the action; any mode other than 0
 * selects the vegetarian diet.
 */
package app.recommendation.views

import android.view.View
import com.app.tgtg.activities.recommendation.RecommendationActivity
import app.model.DietaryPreference

class RecommendationDietClickListener(
    private val activity: RecommendationActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // In mode 0 the clicked view must be a RecommendationCategoryView, or the cast throws.
            0 -> activity.toggleCategory(view as RecommendationCategoryView)
            else -> activity.selectDietCategory(DietaryPreference.VEGETARIAN)
        }
    }
}
