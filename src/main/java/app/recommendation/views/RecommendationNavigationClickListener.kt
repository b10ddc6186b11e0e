/*
 * Click listener whose construction-time mode chooses the action: 0 toggles the clicked category
 * card, 1 clears the diet choice by passing null, and any other value triggers back navigation.
 */
package app.recommendation.views

import android.view.View
import com.app.tgtg.activities.recommendation.RecommendationActivity

class RecommendationNavigationClickListener(
    private val activity: RecommendationActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.toggleCategory(view as RecommendationCategoryView)
            1 -> activity.selectDietCategory(null)
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
