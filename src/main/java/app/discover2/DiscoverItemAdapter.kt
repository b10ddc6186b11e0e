package app.discover2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DiscoverItem
import com.app.tgtg.model.remote.item.response.Item

/**
 * The cards of one discover row. [displayType] and [fillerType] are the row's bucket's, passed on
 * with a tapped card so the item screen knows where it was opened from.
 */
class DiscoverItemAdapter(
    val displayType: String?,
    val fillerType: String,
) : RecyclerView.Adapter<DiscoverItemAdapter.ItemViewHolder>() {

    val items = ArrayList<Item>()

    /** Told of a tapped card. */
    var itemClickListener: ((DiscoverItemView) -> Unit)? = null

    /** Told of the item whose heart was tapped. */
    var favoriteClickListener: ((DiscoverItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(DiscoverItemCardView(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.card.item = items[position]
    }

    inner class ItemViewHolder(val card: DiscoverItemView) : RecyclerView.ViewHolder(card) {
        init {
            // Set once per holder; the card's current item is read at tap time.
            card.setOnClickListener { itemClickListener?.invoke(card) }
            card.favoriteOnClickLister = { card.item?.let { favoriteClickListener?.invoke(it) } }
        }
    }
}
