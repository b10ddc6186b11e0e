/*
 * Binds Item objects into the rows of the store preview list, each row showing a cover image, a
 * name, a pickup time or state label, a price and a stock badge. The owner fills the public items
 * list and sets soldOutPosition, then calls notifyDataSetChanged. onBindViewHolder reads both of
 * them to decide which rows get a section header and which row loses its divider. Each holder is
 * its own click listener and opens the bound item's details through AppSettings2, passing the
 * origin given to the constructor.
 */
package app.map.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import navigation.AppSettings2
import app.util.DateFormatter
import app.util.clearImageLoad
import app.util.getItemName
import app.util.getItemStateLabel
import app.util.getStockIcon
import app.util.getStockLabel
import app.util.hasItemsAvailable
import app.util.isNullOrEmpty
import app.util.loadCircleImage
import app.widget.favourites.FavouritesWidgetHelper

class ItemListAdapter(private val activity: Activity, private val origin: String?) :
    RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {
    /**
     * The owner fills this list directly, and getItemCount and onBindViewHolder read it in place,
     * so any change must be followed by a notify call.
     */
    val items by lazy { ArrayList<Item>() }
    /**
     * Index of the first sold-out row, which gets the sold-out header; with -1 no position
     * matches, so no row gets it.
     */
    var soldOutPosition = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.item = item

        // Views are recycled, so the logo is cleared on every bind before one of the two branches
        // below sets it for this item.
        holder.itemView.findViewById<ImageView>(R.id.logo).let { clearImageLoad(it) }

        // A missing or empty cover URL gives a transparent logo instead of an image load.
        if (isNullOrEmpty(item.information.coverPicture.currentUrl)) {
            holder.itemView.findViewById<ImageView>(R.id.logo).setImageResource(android.R.color.transparent)
        } else {
            val logoUrl = item.information.coverPicture.currentUrl
            holder.itemView.findViewById<ImageView>(R.id.logo).let { loadCircleImage(activity, logoUrl, it) }
        }
        // The header is hidden and the border shown on every bind, because a recycled view keeps
        // the visibility set for its previous position; the checks below turn the header back on
        // or hide the border where needed.
        holder.itemView.run {
            findViewById<TextView>(R.id.header).visibility = View.GONE
            findViewById<View>(R.id.border).visibility = View.VISIBLE

            val itemName = getItemName(this.getContext(), item)
            findViewById<TextView>(R.id.itemName).text = itemName
            findViewById<TextView>(R.id.itemName).visibility = View.VISIBLE

            val pickUpTime = DateFormatter.formatPickupTime(this.context, item.pickupInterval, item.itemState, false)
            // Sold-out and sales-ended items show their state label in place of the pickup time.
            findViewById<TextView>(R.id.itemInfo).text = if (item.itemState==ItemState.SOLD_OUT || item.itemState== ItemState.SALES_ENDED) getItemStateLabel(activity, item, true) else pickUpTime
            val price: String = FavouritesWidgetHelper.formatPrice(item.information.displayPrice, 1)

            findViewById<TextView>(R.id.itemPrice).text = price
            if (hasItemsAvailable(item)) {
                findViewById<TextView>(R.id.itemName).setTextColor(ContextCompat.getColor(this.context, R.color.neutral_80))
                findViewById<TextView>(R.id.itemPrice).setTextColor(ContextCompat.getColor(this.context, R.color.primary_30))
                // The "more from this store" header goes on row 0 only when that item is
                // available; sold-out items are placed after available ones, so row 0 is available
                // whenever any available item exists.
                if(position==0){
                    findViewById<TextView>(R.id.header).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.header).text = findViewById<TextView>(R.id.header).context.getString(R.string.store_view_more_from_this_store_title)
                }
            } else {
                findViewById<TextView>(R.id.itemName).setTextColor(ContextCompat.getColor(this.context, R.color.neutral_60))
                findViewById<TextView>(R.id.itemPrice).setTextColor(ContextCompat.getColor(this.context, R.color.neutral_60))
            }

            // The last row hides its divider.
            if (position == items.size - 1) {
                findViewById<View>(R.id.border).visibility = View.GONE
            }

            // With 3 available and 2 sold-out items, soldOutPosition is 3, so row 3 gets this
            // header; when every item is sold out it is 0, and row 0 gets this header rather than
            // the one above.
            if (position == soldOutPosition) {
                findViewById<TextView>(R.id.header).visibility = View.VISIBLE
                findViewById<TextView>(R.id.header).text = findViewById<TextView>(R.id.header).context.getString(R.string.store_view_more_sold_out_from_this_store_title)
            }

            // The holder reads holder.item, which was set at the top of this bind.
            setOnClickListener(holder)
        }

        // When both interval ends are known, shouldShowStock on the start decides whether the
        // badge is shown; when either end is missing, the badge is always shown.
        if (item.pickupInterval.intervalStart != null && item.pickupInterval.intervalEnd != null) {
            if (DateFormatter.shouldShowStock(item.pickupInterval.intervalStart)) {
                holder.itemView.findViewById<TextView>(R.id.stockIcon).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.stockIcon).text = getStockLabel(holder.itemView.context, item)
                holder.itemView.findViewById<TextView>(R.id.stockIcon).background = getStockIcon(holder.itemView.context, item)
            } else {
                holder.itemView.findViewById<TextView>(R.id.stockIcon).visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.stockIcon).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.stockIcon).text = getStockLabel(holder.itemView.context, item)
            holder.itemView.findViewById<TextView>(R.id.stockIcon).background = getStockIcon(holder.itemView.context, item)
        }
    }

    /**
     * The row is inflated without being attached, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.store_preview_item_list, parent, false)
        )

    /**
     * Declared inner so that onClick can use the adapter's activity and origin.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var item: Item? = null


        override fun onClick(v: View) {
            val item = this.item
            // A click before the first bind, or on an item with no itemId, does nothing.
            if (item != null) {
                if (item.information?.itemId != null) {
                    val itemId = this.item!!.information.itemId!!
                    AppSettings2.openItemDetails(activity, itemId, null, "MAP", origin = origin)
                }
            }
        }
    }
}
