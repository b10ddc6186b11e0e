/*
 * Shows an almost-sold-out row as a title, a description and a progress bar. Binding an
 * AlmostSoldOutBucket fills the text from its bucket and animates the bar upward. Other row types
 * are ignored and leave the earlier content in place.
 */
package app.discover

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressInfoBinding
import app.discover.bucket.AlmostSoldOutBucket
import app.discover.bucket.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DiscoverAlmostSoldOutView(context: Context) :
    DiscoverRowView2(context, null, 0) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this view.
     */
    var binding: ProgressInfoBinding =
        ProgressInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    val startProgress: Int = 50
    val partialProgress: Int = 85
    val fullProgress: Int = 100

    var expanded = false

    /**
     * Set only when an AlmostSoldOutBucket is bound, so reading it earlier throws because it is
     * lateinit.
     */
    lateinit var bucket: DiscoverBucket

    init {
        layoutParams = RecyclerView.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Before any row is bound, the bar already shows the animation's starting value, so the
        // first frame does not jump.
        binding.progressBar.progress = startProgress
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow is AlmostSoldOutBucket) {
            bucket = discoverRow.bucket
            // Dismissable rows animate to fullProgress and all others to partialProgress.
            expanded = discoverRow.isDismissable
            binding.titleView.text = bucket.title
            binding.descriptionView.text = bucket.subtext

            // Animate the progress bar from its start value to the target fill level
            val animator = ValueAnimator.ofInt(
                startProgress,
                if (expanded) fullProgress else partialProgress
            )
            // Each frame writes the interpolated Int. For a dismissable row, the bar climbs from
            // 50 to 100 over 800 ms after a 300 ms delay.
            animator.addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                binding.progressBar.progress = progress
            }
            animator.startDelay = 300
            animator.duration = 800
            animator.start()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
