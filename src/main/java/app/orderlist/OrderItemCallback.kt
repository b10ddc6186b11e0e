package app.orderlist

import app.list.ItemCallback
import com.app.tgtg.model.remote.Order

/**
 * ItemCallback that also receives the Order behind a tapped order row.
 */
interface OrderItemCallback : ItemCallback {
    fun onOrderClicked(order: Order)
}
