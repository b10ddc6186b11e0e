/*
 * Binds a careers card in the discover list. The bucket's job context and headline fill the title
 * and subtitle, a tap on the card runs CareersLinkClickHandler, and the close button runs
 * DismissCareersCardHandler. The view inflates itself at full width and reacts only to
 * CareersBucket rows.
 */
package app.discover

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingBase
import app.discover.bucket.CareersBucket
import app.discover.bucket.DiscoverRow
import app.util.setOnSafeClickListener as setClickHandler
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

@SuppressLint("ViewConstructor")
class CareersRowView(
    context: Context,
    var rowCallback: (DiscoverRow) -> Unit
) : DiscoverRowView2(context) {

    private lateinit var bucket: DiscoverBucket
    var row: DiscoverRow? = null

    lateinit var binding: app.databinding.ItemBindingBase

    /**
     * Holds the close button after its first lookup, so later rebinds skip findViewById.
     */
    private var viewCache = mutableMapOf<Int, View>()

    init {
        binding = app.databinding.ItemBindingBase.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Other row types are ignored, and the previous binding stays in place.
        if(discoverRow !is CareersBucket) return
        this.row = discoverRow
        bucket = discoverRow.bucket

        binding.titleView.text = bucket.jobContext
        binding.subtitleView.text = bucket.jobHeadline

        // Called on the row view itself, so the whole card is the click target.
        setClickHandler(CareersLinkClickHandler(this))

        ((viewCache[R.id.closeBtn]
            ?: findViewById<View>(R.id.closeBtn)?.also { viewCache[R.id.closeBtn] = it }) as ImageView)
            .setClickHandler(DismissCareersCardHandler(this))
    }
}
