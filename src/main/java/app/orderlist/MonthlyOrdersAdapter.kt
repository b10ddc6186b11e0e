/*
 * Feeds month groups of orders into a LoadMoreAdapter, creating a loading row for view type 0.
 * Each month row shows its month label and bag count and hosts a nested vertical RecyclerView
 * backed by an OrderListItemAdapter. The companion's updateOrder edits matching Order objects in
 * place inside the months list. It then asks the adapter to rebind the enclosing month, which
 * rebuilds that month's nested adapter from the changed orders.
 */
package app.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderListMonthItemBinding
import app.databinding.RecyclerItemLoadingBinding
import app.list.ListItem
import app.list.LoadMoreAdapter
import app.util.DateFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.order.OrderState

/**
 * When months is null the base class gets a new empty list, but the months property stays null, so
 * updateOrder then finds nothing to change.
 */
class MonthlyOrdersAdapter(
    val itemChangedCallback: OrderItemCallback,
    val months: ArrayList<ListItem<MonthlyOrders>>?
) : LoadMoreAdapter<MonthlyOrders>(itemChangedCallback, (months ?: arrayListOf()) as ArrayList<ListItem<MonthlyOrders>?>) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): LoadMoreAdapter.ItemViewHolder {
        val viewHolder: LoadMoreAdapter.ItemViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        // Month rows use the base class's itemType, view type 0 is the loading row, and any other
        // type throws.
        if (i == itemType) {
            val itemBinding: OrderListMonthItemBinding = OrderListMonthItemBinding.inflate(layoutInflater, null, false)
            viewHolder = MonthViewHolder(itemBinding, itemChangedCallback)
        } else if (i == 0) {
            val itemBinding: RecyclerItemLoadingBinding =
                RecyclerItemLoadingBinding.inflate(layoutInflater, null, false)
            viewHolder = LoadMoreAdapter.LoadingViewHolder(itemBinding)
        } else {
            throw IllegalStateException("view not set")
        }
        return viewHolder
    }

    class MonthViewHolder(
        private val binding: OrderListMonthItemBinding,
        private val itemClickedCallback: OrderItemCallback
    ) : LoadMoreAdapter.DataViewHolder<MonthlyOrders>(binding, itemClickedCallback) {

        override fun bindItem() {
            //no op
        }

        override fun setItem(_item: ListItem<MonthlyOrders>?) {
            // A null list item, or one with a null payload, leaves the holder's views as they
            // were.
            _item ?: return

            _item.item?.run {

                with(binding) {
                    // Both month and year must be non-null; if either is missing, this throws a
                    // NullPointerException.
                    monthText.text = DateFormatter.formatMonthYear(month!!, year!!)
                    tvMagicBagsSaved.text =
                        tvMagicBagsSaved.context.getString(R.string.order_list_magic_bags_saved).format(magicBagCount)

                    monthlyOrdersList.setHasFixedSize(true)
                    // A fresh nested adapter is built on every bind, so the inner list shows the
                    // current orderList; a null orderList gives an empty inner list.
                    val adapter = OrderListItemAdapter(
                        itemClickedCallback,
                        orderList.orEmpty()
                    )
                    monthlyOrdersList.adapter = adapter

                    monthlyOrdersList.layoutManager =
                        LinearLayoutManager(monthlyOrdersList.context, RecyclerView.VERTICAL, false)
                }
            }
        }
    }

    companion object {

        // Applies the given rating and/or state to the order with the given id
        fun updateOrder(
            monthlyOrdersAdapter: MonthlyOrdersAdapter,
            orderId: String,
            userRating: Int? = null,
            orderState: OrderState? = null
        ) {
            val months = monthlyOrdersAdapter.months
            if (!months.isNullOrEmpty()) {
                // Scans every month and every order, giving each order whose id matches the passed
                // state and/or rating; a rating also sets isRated. The month's index i is used as
                // its adapter position for notifyItemChanged.
                for (i in 0 until months!!.size) {
                    if (months[i].item != null) {
                        for (j in 0 until (months[i].item?.orderList?.size ?: 0)) {
                            val order = months[i].item?.orderList?.get(j)

                            if (orderId == order?.orderId) {
                                orderState?.let { order?.state = it }
                                userRating?.let { rating ->
                                    order?.isRated = true
                                    order?.overallRating = rating
                                }
                                monthlyOrdersAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
    }
}
