/*
 * Binds a fixed list of Item objects to StoreItemView cards in a RecyclerView. Each holder
 * registers itself as its card's click listener and opens item details for the tapped item. The
 * referrer fields are read when the click happens, so changes made to them after the adapter is
 * built still apply.
 */
package app.store.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.Item
import qa.openItemDetails
import ui.store.StoreItemView

class StoreItemAdapter(val data: List<Item>, var referrer: String? = null, var referrerSource: String? = null) :
    RecyclerView.Adapter<StoreItemAdapter.ItemViewHolder>() {

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.card.item = data[position]
        // Passes true for the final two positions when the count is even (4 items gives positions
        // 2 and 3) and for the final one only when it is odd (5 items gives position 4).
        if (data.size % 2 == 0)
            holder.card.setItemWidth(position == data.size - 1 || position == data.size - 2)
        else
            holder.card.setItemWidth(position == data.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(StoreItemView(parent.context))

    inner class ItemViewHolder(val card: StoreItemView) : RecyclerView.ViewHolder(card), View.OnClickListener {

        init {
            card.setOnClickListener(this)
        }

        // The context must be an Activity and the item's itemId non-null, or this throws.
        override fun onClick(v: View) {
            (itemView.context as Activity).openItemDetails((card.item as Item).information.itemId!!, null, "STORE", referrer, referrerSource = "Screen_Store",itemSource = referrerSource)
        }

    }

}
