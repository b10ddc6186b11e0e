/*
 * Shows a list of items as cards in a RecyclerView. Each new holder wraps a new card, registers
 * itself as the card's click listener and installs a favorite action that calls the adapter's
 * optional callback. Binding only assigns the item at that position to the card, so the card must
 * handle its own rendering.
 */
package app.ui.itemcards

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover2.DiscoverItemCardView
import app.discover2.DiscoverItemView
import app.discoveritem.DiscoverItem
import com.app.tgtg.model.remote.item.response.Item
import navigation.startItemActivity

class ItemListAdapter(
    val items: ArrayList<Item>,
    val onItemClick: ((DiscoverItem) -> Unit)?
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {



    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        holder.card.item = items[position]

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val card = DiscoverItemCardView(parent.context)
        return ItemViewHolder(card)
    }

    inner class ItemViewHolder(card: DiscoverItemCardView) : RecyclerView.ViewHolder(card), View.OnClickListener {

        val card: DiscoverItemView = card

        // The adapter this holder belongs to
        val adapter: ItemListAdapter
            get() = this@ItemListAdapter

        /**
         * Requires the card to be bound to an item that has an item id, and the card's context to
         * be an Activity. The item screen is opened with a fixed sold-out source tag.
         */
        override fun onClick(v: View) {
            (itemView.context as Activity).startItemActivity((card.item as Item).information.itemId!!, null, null, source = "Sold_Out")

        }

        init {
            card.setOnClickListener(this)

            card.favoriteOnClickLister = FavoriteClickAction(this)
        }

    }

}
