/*
 * Shows the empty-recommendation discover card. setDiscoverRow copies the bucket's title, button,
 * subtext and description into the embedded empty card, and makes its edit action open the
 * recommendation screen for a result. The card used for the edit action is looked up by id through
 * a cache that fills on the first successful lookup. getBucket exposes the last bound row, which
 * only exists after a NoRecommendationBucket has been bound.
 */
package app.discover

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendationEmptyBaseBinding
import app.discover.bucket.DiscoverRow
import app.discover.bucket.NoRecommendationBucket
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.customview.RecommendationEmptyCard
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class NoRecommendationCard(context: Context) : DiscoverRowView2(context) {

    private lateinit var bucket: DiscoverBucket
    private lateinit var discoverRow: DiscoverRow
    val viewCache = mutableMapOf<Int, View>()

    // Looks the empty card up once and keeps it in the cache
    val recommendationEmptyCard: RecommendationEmptyCard?
        get() {
            var view = viewCache[R.id.recommendationEmptyCard]
            if (view == null) {
                view = findViewById(R.id.recommendationEmptyCard)
                if (view != null) {
                    viewCache[R.id.recommendationEmptyCard] = view
                }
            }
            // A missing view yields null; a view with this id that is not a
            // RecommendationEmptyCard makes the cast throw.
            return view as RecommendationEmptyCard?
        }
    lateinit var binding : RecommendationEmptyBaseBinding

    init {
        binding = RecommendationEmptyBaseBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is NoRecommendationBucket) {
            return
        }


        this.discoverRow = discoverRow
        bucket = discoverRow.bucket

        binding.emptyCard.binding.titleView.text = bucket.bucketTitle
        binding.emptyCard.binding.actionButton.text = bucket.button
        binding.emptyCard.binding.subtitleView.text = bucket.subtext
        binding.emptyCard.binding.footerView.text = bucket.description

        // The !! throws if no view with this id exists in the inflated layout.
        recommendationEmptyCard!!.setOnEditRecommendation {
                // Casts the context directly instead of unwrapping it, so the card must be built
                // with the activity itself as its context.
                val activity = context as BaseActivity
                val intent = Intent(activity, RecommendationActivity::class.java)
                intent.putExtra("IS_FROM_DISCOVER", true)

                // 656 is returned as the request code to the activity's onActivityResult.
                activity.startActivityForResult(intent, 656)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {

    }

    fun getBucket(): DiscoverRow {
        return discoverRow
    }
}
