/*
 * Function object that rebinds the activity from each UserItemPreferences it receives, always
 * passing true as the second argument of bindPreferences.
 */
package app.recommendation.views

import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.model.remote.UserItemPreferences

/** Passes the filter preferences to [RecommendationActivity.bindPreferences]. */
class ReloadPreferencesFilter(
    private val activity: RecommendationActivity
) :
    (UserItemPreferences) -> Unit {
    override fun invoke(preferences: UserItemPreferences) {
        activity.bindPreferences(preferences, true)
    }
}
