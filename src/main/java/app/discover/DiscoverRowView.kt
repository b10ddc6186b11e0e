package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemListBindingBase
import app.discover.bucket.DiscoverRow
import app.discover2.DiscoverItemAdapter
import app.discover2.DiscoverItemView
import app.model.DiscoverItem
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.gms.common.util.BiConsumer

/**
 * A discover row of item cards (discover_bucket_view): the bucket's title, its "see all" link and
 * a horizontal list of cards. Only DiscoverBucket rows are shown; other rows are ignored.
 */
class DiscoverRowView(context: Context) : DiscoverRowView2(context) {

    val binding: ItemListBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.discover_bucket_view, this, true)

    /** The bound row; a DiscoverBucket once setDiscoverRow has accepted one. */
    @set:JvmName("storeDiscoverRow")
    var discoverRow: DiscoverRow? = null

    /** The bucket shown, set on the first accepted bind. */
    lateinit var bucket: DiscoverBucket

    lateinit var adapter: DiscoverItemAdapter

    /** Position of this row in the discover list, for impressions. */
    var verticalPosition: Int = 0

    /** Run when the cards are scrolled sideways. */
    var scrollListener: Runnable? = null

    /** Shared with the other rows so card views are reused across them. */
    var viewPool: RecyclerView.RecycledViewPool? = null
        set(value) {
            field = value
            binding.itemList.setRecycledViewPool(value)
        }

    /** Told of a tapped card, with this row's adapter. */
    @JvmField
    var callback: BiConsumer<DiscoverItemView, DiscoverItemAdapter>? = null

    var favoriteClickConsumer: Consumer<DiscoverItem>? = null

    var favoriteAdapterConsumer: Consumer<DiscoverItemAdapter>? = null

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.itemList.addOnChildAttachStateChangeListener(DiscoverItemClickListener(context, this))
        binding.itemList.addOnScrollListener(DiscoverScrollListener(this))
    }

    fun setItemConsumer(consumer: BiConsumer<DiscoverItemView, DiscoverItemAdapter>?) {
        callback = consumer
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is DiscoverBucket) return
        this.discoverRow = discoverRow
        bucket = discoverRow

        binding.titleView.text = discoverRow.title
        binding.browseLabel.setOnClickListener { BrowseBucketClickHandler(this).invoke(it) }

        val rowAdapter = DiscoverItemAdapter(discoverRow.displayType, discoverRow.fillerType)
        rowAdapter.items.addAll(discoverRow.items.orEmpty())
        rowAdapter.itemClickListener = { card -> callback?.accept(card, rowAdapter) }
        rowAdapter.favoriteClickListener = { item ->
            favoriteAdapterConsumer?.accept(rowAdapter)
            favoriteClickConsumer?.accept(item)
        }
        adapter = rowAdapter
        binding.itemList.adapter = rowAdapter
    }

    /** The cards were scrolled sideways. */
    fun collapse() {
        scrollListener?.run()
    }

    /** After the card list's layout: shows the bucket from its first card. */
    fun afterLayout() {
        binding.itemList.scrollToPosition(0)
    }

    /** Redraws the cards, e.g. after a favourite changed. */
    fun refresh() {
        if (this::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }
}
