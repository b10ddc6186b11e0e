/*
 * Function object that forwards every UserItemPreferences it is invoked with to the activity's
 * diet-button update, usable as a preferences callback.
 */
package app.recommendation.views

import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.model.remote.UserItemPreferences

/** Passes the filter preferences to [RecommendationActivity.updateDietButtons]. */
class UpdatePreferencesFilter(private val activity: RecommendationActivity) :
    (UserItemPreferences) -> Unit {
    override fun invoke(preferences: UserItemPreferences) {
        activity.updateDietButtons(preferences)
    }
}
