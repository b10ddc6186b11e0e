/*
 * RecyclerView adapter whose rows are prebuilt order card views held in items. The same order is
 * bound into whichever card a holder wraps. getItemViewType maps each card class to a type from 0
 * to 3 and stores its position in shared companion fields. onCreateViewHolder then reads those
 * fields back, so it relies on the RecyclerView asking for a row's type before creating its
 * holder.
 */
package app.orderview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.card.BaseOrderCard
import app.order.card.OrderRatingCard
import app.order.card.OrderReminderCardView
import app.order.card.OrderStatusView
import app.order.card.OrderWhatsNextView
import com.app.tgtg.model.remote.Order
import java.util.ArrayList

class OrderItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var order: Order? = null
    val items = ArrayList<BaseOrderCard>()

    inner class ItemViewHolder(val item: BaseOrderCard) : RecyclerView.ViewHolder(item)

    fun setItems(list: ArrayList<BaseOrderCard>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * With items [status, rating], position 1 sets footerPosition to 1 and returns 3, so a later
     * onCreateViewHolder(3) picks items[1]. Any other card class throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is OrderStatusView -> {
                infoPosition = position
                0
            }
            is OrderReminderCardView -> {
                buttonPosition = position
                1
            }
            is OrderWhatsNextView -> {
                sliderPosition = position
                2
            }
            is OrderRatingCard -> {
                footerPosition = position
                3
            }
            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        // Nothing is bound while order is still null.
        order?.let { holder.item.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = when (viewType) {
            0 -> items[infoPosition]
            1 -> items[buttonPosition]
            2 -> items[sliderPosition]
            3 -> items[footerPosition]
            else -> null
        }
        return ItemViewHolder(item!!)
    }

    /**
     * These positions live in the companion, so every adapter instance reads and writes the same
     * values.
     */
    companion object {
        var infoPosition = 0
        var buttonPosition = 1
        var sliderPosition = 2
        var footerPosition = 3
    }
}
