/*
 * Discover row that renders with the recommendation preferences layout and exposes no properties
 * of its own.
 */
package app.discover.bucket

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class RecommendationPreferencesBucket(bucket: DiscoverBucket) : DiscoverRow() {

    override fun getLayoutFile(): Int {
        return R.layout.discover_recommendation_preferences
    }

}
