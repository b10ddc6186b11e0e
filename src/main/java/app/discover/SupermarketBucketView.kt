package app.discover

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.bucket.DiscoverRow
import app.discover.bucket.SupermarketBucket
import app.discover2.DiscoverSupermarketAdapter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.gms.common.util.BiConsumer

/**
 * A discover row of store cards (STORE buckets): the bucket's title over a horizontal list of
 * stores. Rows that are not a SupermarketBucket are ignored.
 */
class SupermarketBucketView(context: Context) : DiscoverRowView2(context) {

    val titleView: TextView
    val itemList: RecyclerView

    /** The row's title and list, under the name the row listeners read them by. */
    val binding: SupermarketBucketView get() = this

    /** Told of a tapped store, with this row's adapter. */
    var itemConsumer: BiConsumer<StoreInformation, DiscoverSupermarketAdapter>? = null

    /** Shared with the other rows so card views are reused across them. */
    var viewPool: RecyclerView.RecycledViewPool? = null
        set(value) {
            field = value
            itemList.setRecycledViewPool(value)
        }

    init {
        inflate(context, R.layout.discover_supermarket_bucket_view, this)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        itemList = findViewById(R.id.itemList)
        itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is SupermarketBucket) return
        val bucket = discoverRow.bucket
        titleView.text = bucket.title
        val adapter = DiscoverSupermarketAdapter(bucket.fillerType)
        adapter.stores.addAll(bucket.stores.orEmpty())
        adapter.storeClickListener = { store -> itemConsumer?.accept(store, adapter) }
        itemList.adapter = adapter
    }
}
