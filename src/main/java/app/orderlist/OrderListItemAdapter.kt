/*
 * Binds a flat list of Order objects into order rows, using one view type and one holder class.
 * Each bind first resets views that later branches may change, then sets title, logo and purchase
 * date. Finally it styles the row by OrderState: logo border colour, status icon, collect date,
 * star rating, cancelled text and info panels. Tapping a row hands its Order to the
 * OrderItemCallback. The list is read as given; the adapter has no methods to change it.
 */
package app.orderlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderListItemNewBinding
import logging.Logger2
import app.util.DateFormatter
import app.util.clearImageLoad
import app.util.dpToPx
import app.util.loadCircleImage
import app.util.logError
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import androidx.appcompat.content.res.AppCompatResources
import java.text.ParseException

class OrderListItemAdapter(
    private val itemClickCallback: OrderItemCallback,
    private val itemList: List<Order>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns OrderItemViewHolder.
        with(holder as OrderItemViewHolder) {
            val order = itemList[position]
            // Manufacturer orders match this exact string; a null or other orderType counts as a
            // store order.
            val isManufacturer = "MANUFACTURER" == order.orderType
            with(binding) {
                // Star views in display order; in the rated branch the star at index i is lit when
                // i is below the rating.
                val ratings = listOf(
                    star1,
                    star2,
                    star3,
                    star4,
                    star5
                )

                // Manufacturer rows are titled by item name, store rows by store name and branch.
                val name = if (isManufacturer) {
                    order.itemName
                } else {
                    order.storeNameAndBranch
                }
                orderTitle.text = name

                // Holders are recycled, so any image load left from the row this holder showed
                // before is cleared first.
                ivStoreLogo.clearImageLoad()
                // The row's context must be an Activity, or this cast throws.
                val activity = root.context as Activity
                // The item logo URL is preferred; the store logo URL is used when the item logo is
                // absent.
                activity.loadCircleImage(
                    order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl,
                    ivStoreLogo
                )

                // If formatDate throws ParseException, the raw timeOfPurchase value is shown under
                // the same label and the exception is logged.
                try {
                    datePurchased.text = String.format(
                        root.context.getString(R.string.order_list_item_label_purchased_on),
                        DateFormatter.formatDate(root.context, order.timeOfPurchase)
                    )
                } catch (t: ParseException) {
                    datePurchased.text = String.format(
                        root.context.getString(R.string.order_list_item_label_purchased_on),
                        order.timeOfPurchase
                    )
                    t.logError()
                }



                // These two panels and the 6dp top margin are reset on every bind because holders
                // are reused; rating, collectDate and cancelledDate are instead set inside the
                // state branches.
                collectInfo.visibility = View.GONE
                unredeemedInfo.visibility = View.GONE
                (content.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 6.dpToPx()

                // For a null state or a state not listed, only the reset views above change, and
                // the other views keep their previous values.
                when (order.state) {
                    OrderState.ACTIVE, OrderState.SHIPPED -> {
                        ivStoreLogo.background =
                            AppCompatResources.getDrawable(root.context, R.drawable.order_list_grey_border_circle_bg)

                        rating.visibility = View.GONE

                        // Computed for every ACTIVE or SHIPPED order but only displayed for store
                        // orders.
                        val pickupIntervalStart =
                            DateFormatter.formatDay(root.context, order.pickupInterval?.intervalStart)
                        // Manufacturer orders get the collected icon and no collect date, even
                        // while active or shipped.
                        if (isManufacturer) {
                            collectDate.visibility = View.GONE
                            statusIcon.setImageResource(R.drawable.order_list_status_collected)
                        } else {
                            statusIcon.setImageResource(R.drawable.order_list_status_reserved)
                            // For store orders pickupInterval must be non-null: the start date is
                            // formatted through a safe call, but both times use !! and throw when
                            // it is missing.
                            collectDate.text = String.format(
                                root.context.getString(R.string.order_status_collect_info_certain_date),
                                pickupIntervalStart,
                                DateFormatter.formatTime(
                                    root.context,
                                    order.pickupInterval!!.intervalStart
                                ),
                                DateFormatter.formatTime(
                                    root.context,
                                    order.pickupInterval!!.intervalEnd
                                )
                            )
                            // collectInfo is shown only here; this branch also raises the top
                            // margin from 6dp to 16dp.
                            collectInfo.visibility = View.VISIBLE
                        }

                        cancelledDate.visibility = View.GONE
                        (content.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 16.dpToPx()
                    }

                    OrderState.REDEEMED, OrderState.DELIVERED -> {
                        ivStoreLogo.background =
                            AppCompatResources.getDrawable(root.context, R.drawable.order_list_green_border_circle_bg)
                        statusIcon.setImageResource(R.drawable.order_list_status_collected)

                        collectDate.visibility = View.GONE
                        cancelledDate.visibility = View.GONE

                        // Stars appear only for orders that can be rated; an unrated order shows
                        // all five deselected.
                        if (!order.canBeRated) {
                            rating.visibility = View.GONE
                        } else {
                            rating.visibility = View.VISIBLE

                            if (order.isRated && order.overallRating != null) {
                                // For example, a rating of 3 lights indexes 0 to 2 and leaves 3
                                // and 4 deselected; a rating of 5 or more lights all five, and 0
                                // or less lights none.
                                ratings.forEachIndexed { i, view ->
                                    view.setImageResource(
                                        if (i < order.overallRating!!) {
                                            R.drawable.order_list_star_selected
                                        } else {
                                            R.drawable.order_list_star_deselected
                                        }
                                    )
                                }
                            } else {
                                ratings.forEach {
                                    it.setImageResource(R.drawable.order_list_star_deselected)
                                }
                            }
                        }
                    }

                    OrderState.REFUNDED_OR_CANCELLED -> {
                        ivStoreLogo.background =
                            AppCompatResources.getDrawable(root.context, R.drawable.order_list_red_border_circle_bg)
                        statusIcon.setImageResource(R.drawable.order_list_status_cancelled)
                        rating.visibility = View.GONE

                        collectDate.visibility = View.GONE
                        cancelledDate.visibility = View.GONE
                        // Overwrites the purchase date set above with the cancelled-on label,
                        // using the same ParseException fallback to the raw value.
                        try {
                            datePurchased.text = String.format(
                                root.context.getString(R.string.order_list_item_label_cancelled_on),
                                DateFormatter.formatDate(
                                    root.context,
                                    order.timeOfPurchase
                                )
                            )
                        } catch (t: ParseException) {
                            datePurchased.text = String.format(
                                root.context.getString(R.string.order_list_item_label_cancelled_on),
                                order.timeOfPurchase
                            )
                            t.logError()
                        }

                    }

                    OrderState.UNREDEEMED -> {
                        ivStoreLogo.background =
                            AppCompatResources.getDrawable(root.context, R.drawable.order_list_red_border_circle_bg)
                        statusIcon.setImageResource(R.drawable.order_list_status_unredeemed)
                        rating.visibility = View.GONE

                        collectDate.visibility = View.GONE
                        // UNREDEEMED is the only state that makes cancelledDate visible; its text
                        // is not set here.
                        cancelledDate.visibility = View.VISIBLE
                        unredeemedInfo.visibility = View.GONE
                    }

                    OrderState.NOT_COLLECTED -> {
                        ivStoreLogo.background =
                            AppCompatResources.getDrawable(root.context, R.drawable.order_list_grey_border_circle_bg)
                        statusIcon.setImageResource(R.drawable.order_list_status_unredeemed)
                        rating.visibility = View.GONE

                        collectDate.visibility = View.GONE
                        cancelledDate.visibility = View.GONE
                        // NOT_COLLECTED is the only state that shows unredeemedInfo.
                        unredeemedInfo.visibility = View.VISIBLE
                    }

                    null -> {
                        Logger2.log("OrderListItemAdapter", "Orderstate is null")
                    }

                    else -> {}
                }

                // The listener is replaced on each bind and captures this position's Order, so a
                // recycled holder reports the order it currently shows.
                content.setOnClickListener { itemClickCallback.onOrderClicked(order) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            // Inflated against the parent without attaching, so the root gets the parent's layout
            // params; viewType is ignored because every row uses this layout.
            val binding = OrderListItemNewBinding.inflate(inflater, parent, false)

            return OrderItemViewHolder(binding)

    }


    /**
     * Holds the row binding that onBindViewHolder reads.
     */
    inner class OrderItemViewHolder(
        val binding: OrderListItemNewBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
