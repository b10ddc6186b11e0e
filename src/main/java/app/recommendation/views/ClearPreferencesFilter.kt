/*
 * Function object that hands each UserItemPreferences it is invoked with to the activity's
 * collection-time button update, for use as a preferences callback.
 */
package app.recommendation.views

import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.model.remote.UserItemPreferences

/** Passes the filter preferences to [RecommendationActivity.updateCollectionTimeButtons]. */
class ClearPreferencesFilter(private val activity: RecommendationActivity) :
  (UserItemPreferences) -> Unit {
  override fun invoke(preferences: UserItemPreferences) {
    activity.updateCollectionTimeButtons(preferences)
  }
}
