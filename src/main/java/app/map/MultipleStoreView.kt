/*
 * Shows items from several stores in one list cell. The cell starts collapsed as a strip of store
 * logos and can expand into a vertical list with one entry per store. Each time item is set, the
 * items are regrouped by store_id, the view is reset to collapsed, and both click handlers are
 * reinstalled. Tapping the cell expands it with that grouping, and the arrow collapses it again.
 */
package app.map

import dagger.hilt.android.internal.managers.FragmentComponentManager

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.filter.StoreItemListAdapter
import app.util.setOnSafeClickListener as setOnClick
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.android.synthetic.main.item_list_map_multiple_store.view.*

class MultipleStoreView(context: Context) : BaseStoreLinearLayout(context) {

    init {
        View.inflate(context, R.layout.item_list_map_multiple_store, this)
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
        setLayoutParams(RecyclerView.LayoutParams(-2, -1))
    }

    override var item: List<Item>?
        get() = super.item
        set(value) {
            super.item = value
            gravity = Gravity.NO_GRAVITY
            val list = ArrayList<List<Item>>()
            // Casting a null value throws here. groupBy keeps first-seen order, so items from
            // stores A, B, A become [[A1, A3], [B2]].
            list.addAll((value as List<Item>).groupBy { it.store.store_id }.values)
            multipleStoreCollapsedView.visibility = View.VISIBLE
            multipleStoreHeader.visibility = View.VISIBLE
            multipleStoreExpandedView.visibility = View.GONE
            // Old logos are removed first, so setting item again does not stack them.
            logoLayout.removeAllViews()
            // findActivity resolves the Activity behind context, which may be a wrapper.
            val activity = FragmentComponentManager.findActivity(context) as Activity
            // Shows at most five logos, taken from each store's first item, with an empty URL when
            // there is none. Seven stores give five logos and show the more icon below.
            list.filterIndexed { index, _ -> index < 5 }.forEach {
                logoLayout.addView(
                    MultipleStoreView2(
                        activity,
                        it[0].store.logoPicture.currentUrl ?: ""
                    )
                )
            }
            if (list.size > 5) {
                moreStoreIcon.visibility = View.VISIBLE
            } else {
                moreStoreIcon.visibility = View.GONE
            }
            // Both listeners are replaced on every set and capture this call's grouped list.
            arrowView.setOnClick {
                multipleStoreExpandedView.visibility = View.GONE
                multipleStoreCollapsedView.visibility = View.VISIBLE
                multipleStoreHeader.visibility = View.VISIBLE
            }

            multipleStoreView.setOnClick {
                multipleStoreExpandedView.visibility = View.VISIBLE
                multipleStoreCollapsedView.visibility = View.GONE
                multipleStoreHeader.visibility = View.GONE

                // A fresh adapter is built on each expand and filled with one entry per store
                // group.
                val storesAdapter = StoreItemListAdapter()
                multipleStoreItemList.adapter = storesAdapter
                multipleStoreItemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                storesAdapter.storeItems.clear()
                storesAdapter.storeItems.addAll(list)
                storesAdapter.notifyDataSetChanged()
            }

        }
}
