/*
 * Binds a nothing-within-distance row by copying the bucket's title, subtext and optional spacer
 * text into the card; rows of other types leave the card untouched.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscoverNothingWithinDistanceBinding
import app.discover.bucket.DiscoverRow
import app.discover.bucket.NothingWithinDistanceBucket
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class NothingWithinDistanceCard(context: Context) : DiscoverRowView2(context, null, 0) {

    lateinit var bucket: DiscoverBucket
    lateinit var binding : DiscoverNothingWithinDistanceBinding

    init {
        binding = DiscoverNothingWithinDistanceBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is NothingWithinDistanceBucket) {
            return
        }

        bucket = discoverRow.bucket
        binding.titleText.text = bucket.title
        binding.subtitleText.text = bucket.subtext
        // INVISIBLE rather than GONE keeps room for the spacer in the layout even when no spacer
        // text is sent.
        if (bucket.spacer.isNullOrEmpty()) {
            binding.spacerText.visibility = View.INVISIBLE
        } else {
            binding.spacerText.text = bucket.spacer
            binding.spacerText.visibility = View.VISIBLE
        }

    }
}
