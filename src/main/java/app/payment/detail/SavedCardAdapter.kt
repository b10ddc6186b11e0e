/*
 * FastAdapter item for one saved-card row. It binds the card's display value and selection state.
 * Its view holder exposes the title and the delete control, which CardDeleteDialogHandler hooks
 * for deletion.
 */
package app.payment.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.mikepenz.fastadapter.items.AbstractItem

class SavedCardAdapter(val paymentMethods: PaymentMethods) : AbstractItem<SavedCardAdapter, SavedCardAdapter.SavedCardViewHolder>() {
    /**
     * This resource id marks the item type, so FastAdapter recycles views only between saved-card
     * rows.
     */
    override fun getType() = R.id.credit_card_list_item_id

    override fun getLayoutRes() = R.layout.item_saved_card

    override fun bindView(holder: SavedCardViewHolder, payloads: List<Any>) {
        val updateHolder = (holder as SavedCardViewHolder)
        // Copies the item's selected flag onto the row view, so selector drawables show the
        // selection.
        updateHolder.itemView.isSelected = isSelected
        // bind data
        if (paymentMethods.paymentType != null && paymentMethods.displayValue != null) {
            val value = paymentMethods.displayValue
            updateHolder.titleView.text = value
        }
    }

    override fun getViewHolder(view: View) = SavedCardViewHolder(view)

    class SavedCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // text views
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)

        init {
            // icon view is looked up but not kept
            itemView.findViewById<ImageView>(R.id.favIcon)
        }

        val deleteView: TextView = itemView.findViewById(R.id.tvDelete)

        init {
            // The background view is also looked up and not kept.
            itemView.findViewById<View>(R.id.background)
        }
    }
}
