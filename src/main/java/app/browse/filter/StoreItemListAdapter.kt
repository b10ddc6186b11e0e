/*
 * Lists stores for the map, one row per group of items from a single store. Binding fills the
 * row's logo and store name. A group of more than one item then gets only a "various options"
 * label. A single item gets its pickup info, a stock badge and its item name. Each row's holder
 * keeps its group and acts as the click listener. With a network connection, a click opens a store
 * preview sheet for a multi-item group, or navigates to the item for a single one. The origin
 * label passed along depends on FeatureExperiments.isMtEnabled().
 */
package app.browse.filter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.map.dialog.StorePreviewBottomSheet
import app.navigation.navigateToItem
import app.util.DateFormatter
import app.util.FeatureExperiments
import app.util.clearImageLoad
import app.util.getItemName
import app.util.getStockIcon
import app.util.getStockLabel
import app.util.isNetworkConnected
import app.util.loadCircleImage
import androidx.core.content.ContextCompat
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.android.synthetic.main.multiple_store_item_list_map.view.*

internal class StoreItemListAdapter : RecyclerView.Adapter<StoreItemListAdapter.StoreItemViewHolder>() {

    // Created on first access; storeItems exposes this same mutable list for callers to fill.
    private val groups = lazy { arrayListOf<List<Item>>() }

    /** The stores shown, one list of items per store. */
    val storeItems: ArrayList<List<Item>>
        get() = groups.value

    override fun getItemCount(): Int {
        return groups.value.size
    }

    override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
        // Each group must be non-empty, since store data is read from items[0].
        val items = groups.value[position]
        // Kept on the holder so onClick acts on the group this row currently shows.
        holder.items = items
        // Rows are recycled, so the logo view is cleared before this store's logo loads.
        clearImageLoad(holder.itemView.logo)
        loadCircleImage(
            // Resolve the hosting activity from the view's context
            activity = FragmentComponentManager.findActivity(holder.itemView.context) as Activity,
            str = items[0].store.logoPicture.currentUrl,
            imageView = holder.itemView.logo,
        )
        holder.itemView.storeName.text = items[0].store.storeNameAndBranch

        // Because rows are recycled, each branch sets visibility for every view it uses. In the
        // multi-item branch, the pickup info and stock badge are hidden.
        if (items.size > 1) {
            holder.itemView.itemInfo.visibility = View.GONE
            holder.itemView.stockIcon.visibility = View.GONE
            holder.itemView.itemName.text =
                holder.itemView.context.getString(R.string.browse_map_various_options)
            holder.itemView.itemName.visibility = View.VISIBLE
        } else {
            val firstItem = items[0]
            holder.itemView.itemInfo.visibility = View.VISIBLE
            val infoText = holder.itemView.context.run {
                DateFormatter.formatPickupInfo(
                    this,
                    firstItem.pickupInterval,
                    firstItem.itemState,
                    false,
                )
            }
            // The text colour marks whether the full pickup interval is known: neutral_80 when
            // both ends are present, neutral_60 otherwise.
            if (firstItem.pickupInterval.intervalStart != null &&
                firstItem.pickupInterval.intervalEnd != null
            ) {
                holder.itemView.itemInfo.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.neutral_80)
                )
            } else {
                holder.itemView.itemInfo.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.neutral_60)
                )
            }
            holder.itemView.itemInfo.text = infoText
            // The badge shows when either end of the interval is missing, or when shouldShowStock
            // accepts the start. With both ends present and that check false, it is hidden.
            if (firstItem.pickupInterval.intervalStart == null ||
                firstItem.pickupInterval.intervalEnd == null ||
                DateFormatter.shouldShowStock(firstItem.pickupInterval.intervalStart)
            ) {
                holder.itemView.stockIcon.visibility = View.VISIBLE
                holder.itemView.stockIcon.text = getStockLabel(holder.itemView.context, firstItem)
                holder.itemView.stockIcon.background = getStockIcon(holder.itemView.context, firstItem)
            } else {
                holder.itemView.stockIcon.visibility = View.GONE
            }
            holder.itemView.itemName.text = getItemName(holder.itemView.context, items[0])
            holder.itemView.itemName.visibility = View.VISIBLE
        }

        // The holder handles the click itself, using the items assigned above.
        holder.itemView.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemViewHolder {
        return StoreItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.multiple_store_item_list_map,
                parent,
                false,
            )
        )
    }

    inner class StoreItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Null until the first bind; clicks are ignored while it is null.
         */
        var items: List<Item>? = null

        override fun onClick(v: View) {
            // Clicks do nothing without a network connection.
            if (items != null && itemView.context.isNetworkConnected()) {
                val activity =
                    FragmentComponentManager.findActivity(itemView.context) as Activity
                // The local copy lets the null check smart-cast, since the property is a mutable
                // var.
                val items = items

                if (items != null) {
                    // More than one item opens the store preview sheet with a scope on
                    // Dispatchers.IO. A single item navigates straight to that item, whose itemId
                    // must be non-null for the !! to pass.
                    if (items.size > 1) {
                        StorePreviewBottomSheet(
                            activity,
                            null,
                            items[0].store,
                            CoroutineScope(Dispatchers.IO),
                            origin = if (FeatureExperiments.isMtEnabled()) {
                                "Screen_Map"
                            } else {
                                "Screen_Browse_Map"
                            }
                        ).show()
                    } else {
                        activity.navigateToItem(
                            items[0].information.itemId!!,
                            null,
                            "MAP",
                            source = if (FeatureExperiments.isMtEnabled()) {
                                "Screen_Map"
                            } else {
                                "Screen_Browse_Map"
                            },
                        )
                    }
                }
            }
        }
    }
}
