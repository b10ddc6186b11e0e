/*
 * Function object that hands each UserItemPreferences it receives straight to the activity's
 * category-button update, so it can serve as a preferences callback.
 */
package app.recommendation.views

import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.model.remote.UserItemPreferences

/** Passes the filter preferences to [RecommendationActivity.updateCategoryButtons]. */
class ApplyPreferencesFilter(private val activity: RecommendationActivity) :
    (UserItemPreferences) -> Unit {
    override fun invoke(preferences: UserItemPreferences) {
        activity.updateCategoryButtons(preferences)
    }
}
