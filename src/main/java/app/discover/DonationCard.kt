/*
 * Binds a donation discover row to a button layout. The constructor inflates the layout into the
 * card and makes it full-width and wrap-content inside a RecyclerView. setDiscoverRow then copies
 * the bucket's title and button text, sets side margins and installs the click handler on the
 * card. The card view is found through a cache that fills on the first successful lookup.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonLayoutBinding
import app.discover.bucket.DiscoverRow
import app.discover.bucket.DonationBucket
import app.util.setOnSafeClickListener as onClick
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DonationCard(context: Context) : DiscoverRowView2(context) {

    /**
     * Maps view ids to views already found. Only non-null lookups are stored, so a missing view is
     * searched for again on every access.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks the card view up once and keeps it in the cache
    val donationCardView: View?
        get() {
            var view = viewCache[R.id.donationCardView]
            if (view == null) {
                view = findViewById(R.id.donationCardView)
                if (view != null) {
                    viewCache[R.id.donationCardView] = view
                }
            }
            return view
        }

    lateinit var binding : ButtonLayoutBinding
    init {
        binding = ButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }


    var fullWidth = false
    lateinit var bucket : DiscoverBucket

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is DonationBucket) {
            return
        }

        bucket = discoverRow.bucket
        // isEnabled decides full width. When it is false, both side margins become 8 dp; when it
        // is true, the margins already on the layout params are left as they are.
        fullWidth = discoverRow.isEnabled
        binding.label.text = bucket.title

        binding.button.text = bucket.button


        // Add margins
        val layoutParams = (donationCardView as ConstraintLayout).layoutParams as ViewGroup.MarginLayoutParams
        if (!fullWidth) {
            layoutParams.setMargins(8.dpToPx(), 0, 8.dpToPx(), 0)
        }
        (donationCardView as ConstraintLayout).layoutParams = layoutParams

        onClick(
                DonationClickHandler(this)
        )

    }
}
