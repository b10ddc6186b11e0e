package app.orderstatus

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.card.BaseOrderCard
import com.app.tgtg.model.remote.Order

/**
 * The card list of the manufacturer order screen (its orderList): each card is a ready view of
 * its own, so every position has its own view type and the holder wraps that card. Cards are
 * bound with [order] when shown; nothing is bound while it is null.
 */
class OrderCardsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var order: Order? = null

    val items = ArrayList<BaseOrderCard>()

    class CardHolder(val card: BaseOrderCard) : RecyclerView.ViewHolder(card)

    /** Replaces the cards with a copy of [list]. */
    fun setItems(list: List<BaseOrderCard>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = items[viewType]
        // A card shown before (the list was set again) leaves its old holder's parent first.
        (card.parent as? ViewGroup)?.removeView(card)
        return CardHolder(card)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        order?.let { (holder as CardHolder).card.bind(it) }
    }
}
