/*
 * Shows one order as a card for a manufacturer order screen: bind copies an Order into an inflated
 * layout, covering purchase date, quantity, price rows, order id, delivery and contact details,
 * status and the cancel or help actions. The field state keeps the previous bind's order state, so
 * a later bind can tell whether the status changed and fade the old status text and icon out.
 * Otherwise the new values are set at once. Click handlers are reattached on every bind and reach
 * back to the activity for the cancel popup and the helpdesk. init must have inflated the layout
 * before bind looks any view up by id.
 */
package app.orderstatus

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout.MultiActionConsumer
import app.order.card.BaseOrderCard
import app.ui.ConfirmPopupBuilder
import app.ui.PriceRowView
import app.util.AnimatorCallbacks
import app.util.DateFormatter
import app.util.isNetworkConnected
import app.util.isNotNullOrEmpty as isNotEmptyList
import app.util.setOnSafeClickListener
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import timber.log.Timber

/**
 * The constructor takes a ManufacturerOrderActivity, and the click handlers later cast context
 * back to that type to open the helpdesk or show the cancel popup.
 */
class OrderStatusCardView(context: ManufacturerOrderActivity) : BaseOrderCard(context) {
    companion object {
        const val NO_STATE_INDEX = 0
    }

    /**
     * Order state seen at the previous bind. It is null until the first bind, so the first bind
     * never animates.
     */
    private var state: OrderState? = null

    /** The card's view with [id], for the Java status animation callbacks. */
    fun findCachedView(id: Int): android.view.View? = findViewById(id)

    /**
     * Inflates the card layout into this view and gives it RecyclerView layout params that fill
     * the width and wrap the height. bind depends on these views existing.
     */
    init {
        inflate(context, R.layout.order_status_module_manufacturers_card, this)
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rewrites every section on each call, so a card bound earlier shows only the new order's
     * data. Listeners are replaced so that they capture this order.
     */
    override fun bind(order: Order) {
        this.order = order
        Timber.d("order: $order")
        // The status is animated only when it changed since the previous bind
        val stateChanged = state != null && state != order.state
        state = order.state

        // A parsed time of 0L is treated as no date and shown as "-". Any other value is formatted
        // as a numeric date with the year, then placed into the "purchased on" string.
        findViewById<TextView>(R.id.tvPurchaseDate).text =
                context.getString(R.string.order_list_item_label_purchased_on).format(
                        DateFormatter.parseToMillis(order.timeOfPurchase).let { purchaseTime ->
                            if (purchaseTime != 0L) DateUtils.formatDateTime(context, purchaseTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE) else "-"
                        }
                )

        findViewById<TextView>(R.id.tvQuantityLabel).text =
                context.getString(R.string.order_status_quantity)
                        .format(order.quantity)

        // Clears the old rows first, otherwise each rebind would append another set of price rows.
        findViewById<LinearLayout>(R.id.priceContainer).removeAllViews()
        // The subtotal and per-tax rows appear only when taxes are to be shown and the list has
        // entries. A tax without a description is skipped.
        if (order.showSalesTaxes && order.salesTaxes.isNotEmptyList()) {
            findViewById<LinearLayout>(R.id.priceContainer).addView(
                    PriceRowView(
                            context,
                            resources.getString(R.string.checkout_view_label_subtotal_amount),
                            FavouritesWidgetHelper.formatPrice(order.priceExcludingTaxes, 1)
                    )
            )
            order.salesTaxes?.forEach { tax ->
                if (tax.taxDescription != null)
                    findViewById<LinearLayout>(R.id.priceContainer).addView(
                            PriceRowView(
                                    context,
                                    tax.taxDescription!!,
                                    FavouritesWidgetHelper.formatPrice(tax.taxAmount, 1)
                            )
                    )
            }
        }
        // The total row is always added, last, after any tax rows. Only this row passes true.
        findViewById<LinearLayout>(R.id.priceContainer).addView(
                PriceRowView(
                        context,
                        resources.getString(R.string.checkout_view_label_total_amount),
                        FavouritesWidgetHelper.formatPrice(order.priceIncludingTaxes, 1),
                        true
                )
        )

        // Long ids are shortened to their last four characters while the id view holds four or
        // fewer characters. Example: id "ABC12345" with "2345" showing gives "2345" and the
        // click-to-see label. Once a tap has expanded it to all 8 characters, the length check
        // fails and the else branch keeps the full id on rebinds.
        if (order.orderId.length > 4 && (findViewById<TextView>(R.id.bigOrderId)).text.toString().length <= 4) {
            findViewById<TextView>(R.id.tvOrderID).text =
                    context.getString(R.string.order_status_order_id_click_to_see)
            findViewById<TextView>(R.id.bigOrderId).text =
                    order.orderId.substring(order.orderId.length - 4)
        } else {
            // Reached for ids of four characters or fewer, or when the full id is already showing.
            findViewById<TextView>(R.id.tvOrderID).text =
                    context.getString(R.string.order_status_order_id)
            findViewById<TextView>(R.id.bigOrderId).text =
                    order.orderId
        }

        // Without a user address the whole delivery block is hidden, and none of the inner fields
        // are touched.
        val details = order.userAddress
        if (details != null) {
            findViewById<ConstraintLayout>(R.id.deliveryAddressLayout).visibility = View.VISIBLE
            // For country "NL" the address uses streetName and house number fields. Other
            // countries use address1 and address2.
            val streetName: String? = if ("NL" == details.country) {
                details.streetName
            } else {
                details.address1
            }
            findViewById<TextView>(R.id.tvAddress1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAddress1).text = streetName

            // The NL value always contains at least the separating space, so the empty check can
            // hide this line only for other countries. Example: houseNumber 12 with no addition
            // gives "12 ".
            val houseNoAdd: String? =
                    if ("NL" == details.country) "${details.houseNumber} ${details.houseNumberAddition ?: ""}" else details.address2
            if (!houseNoAdd.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvAddress2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAddress2).text = houseNoAdd
            } else {
                findViewById<TextView>(R.id.tvAddress2).visibility = View.GONE
            }

            // The postal code and city line is shown only when both values are present, as "1234
            // City".
            if (details.postalCode != null && details.city != null) {
                findViewById<TextView>(R.id.tvZipCity).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvZipCity).text =
                        "${details.postalCode} ${details.city}"
            } else {
                findViewById<TextView>(R.id.tvZipCity).visibility = View.GONE
            }

            // A missing email hides the email row. A present one is shown as is.
            details.email?.let {
                findViewById<ConstraintLayout>(R.id.userEmailLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvUserEmail).text = "$it"
            } ?: run {
                findViewById<ConstraintLayout>(R.id.userEmailLayout).visibility = View.GONE
            }

            // The phone row needs both the country code and the number to be non-empty, and is
            // displayed as "+31 612345678".
            if (!details.phoneCountryCode.isNullOrEmpty() && !details.phone.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.userPhoneLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvUserPhone).text =
                        "+${details.phoneCountryCode} ${details.phone}"
            } else {
                findViewById<ConstraintLayout>(R.id.userPhoneLayout).visibility = View.GONE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.deliveryAddressLayout).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvPackaging).text =
                context.getString(R.string.mnu_order_packaging)

        // A null state skips this block, so the status text and icon keep what an earlier bind
        // set.
        order.state?.let { state ->
            val stateText: String
            val stateIcon: Drawable?
            when (state) {
                OrderState.ACTIVE -> {
                    stateText = context.getString(R.string.mnu_order_purchase_data)
                    stateIcon = ContextCompat.getDrawable(context, R.drawable.ic_collected_circle_checkmark)
                }
                OrderState.REFUNDED_OR_CANCELLED -> {
                    stateIcon = ContextCompat.getDrawable(context, R.drawable.ic_cancelled_circle_x)
                    stateText = context.getString(R.string.order_status_state_cancelled)
                }
                else -> {
                    stateText = context.getString(R.string.mnu_order_purchase_data)
                    stateIcon = ContextCompat.getDrawable(context, R.drawable.ic_collected_circle_checkmark)
                }
            }
            // On a change, the text and the icon fade to alpha 0 over 500 ms. The new text, state
            // and icon are handed to the end callbacks instead of being set here.
            if (stateChanged) {
                findViewById<TextView>(R.id.tvStatus).animate().alpha(0f).setDuration(500L)
                        .setListener(AnimatorCallbacks().apply {
                            onEnd = StatusTextColorListener(this@OrderStatusCardView, state, stateText)
                        })
                findViewById<ImageView>(R.id.imStatus).animate().alpha(0f).setDuration(500L)
                        .setListener(AnimatorCallbacks().apply {
                            onEnd = StatusImageFadeListener(this@OrderStatusCardView, stateIcon)
                        })
                // Removing the parent's LayoutTransition makes the visibility changes below take
                // effect without LayoutTransition animating them.
                if (state == OrderState.REFUNDED_OR_CANCELLED) {

                    findViewById<LinearLayout>(R.id.parentLayout).layoutTransition = null
                    findViewById<TextView>(R.id.tvCancelAction).visibility = View.GONE
                    findViewById<TextView>(R.id.btnNeedHelp).visibility =
                            View.VISIBLE
                    findViewById<ImageView>(R.id.bottomMarginView).visibility = View.GONE
                    findViewById<TextView>(R.id.btnNeedHelp).visibility = View.VISIBLE
                    // For a cancellation, a second fade starts once the first 500 ms fade has
                    // finished. Its end callbacks apply the cancelled text and icon.
                    findViewById<TextView>(R.id.tvStatus).animate().withEndAction {
                        findViewById<TextView>(R.id.tvStatus).animate().alpha(0f).setDuration(500L)
                                .setListener(AnimatorCallbacks().apply {
                                    onEnd = StatusTextFadeListener(this@OrderStatusCardView, stateText)
                                }).setStartDelay(0L)
                    }
                    // Same chained second fade for the icon as for the text. Its end callback
                    // receives this card and the new icon.
                    findViewById<ImageView>(R.id.imStatus).animate().withEndAction {
                        findViewById<ImageView>(R.id.imStatus).animate().alpha(0f).setDuration(500L)
                                .setListener(AnimatorCallbacks().apply {
                                    onEnd = MultiActionConsumer(this@OrderStatusCardView, 1, stateIcon)
                                }).setStartDelay(0L)
                    }

                }
            } else {
                //Set order color
                TextViewCompat.setTextAppearance(findViewById(R.id.tvStatus),
                        if (state == OrderState.UNREDEEMED) R.style.body_bold_red else R.style.body_bold_black)
                // Without a change the values are applied directly. The style chosen just above is
                // red bold only for UNREDEEMED and black bold otherwise.
                findViewById<TextView>(R.id.tvStatus).text = stateText

                findViewById<ImageView>(R.id.imStatus).setImageDrawable(stateIcon)
            }
        }
        // Sets the cancel-info area and the action buttons for the state. A null state falls into
        // the else branch.
        when (order.state) {
            // An active order is the only case whose action reads "cancel order" in red. The click
            // listener below opens the cancel popup for it.
            OrderState.ACTIVE -> {
                findViewById<ConstraintLayout>(R.id.cancelInfoLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCancelInfo).text =
                        context.getString(R.string.mnu_order_info_active_v2)
                findViewById<ImageView>(R.id.cancelInfoIcon).setImageDrawable(ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_cancel_red,
                        null
                ))
                findViewById<TextView>(R.id.tvCancelAction).setTextColor(ContextCompat.getColor(context, R.color.red_40))
                findViewById<TextView>(R.id.tvCancelAction).text =
                        resources.getString(R.string.mnu_order_cancel_order)
                findViewById<TextView>(R.id.btnNeedHelp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.orderInfoText).text =
                        context.getString(R.string.mnu_order_blue_info_active)
            }
            // A cancelled order hides the cancel-info area and the bottom margin, clears the
            // status icon's tint mode and shows the cancellation info text.
            OrderState.REFUNDED_OR_CANCELLED -> {
                findViewById<ImageView>(R.id.imStatus).imageTintMode = null
                findViewById<TextView>(R.id.btnNeedHelp).visibility =
                        View.VISIBLE
                findViewById<ImageView>(R.id.bottomMarginView).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cancelInfoLayout).visibility = View.GONE
                val text = context.getString(R.string.order_status_cancellation_info_text)
                findViewById<TextView>(R.id.orderInfoText).text = text
            }
            // Shipped orders and the else branch get identical settings: gray icon, "contact
            // support" action and the same info texts.
            OrderState.SHIPPED -> {
                findViewById<ConstraintLayout>(R.id.cancelInfoLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCancelInfo).text =
                        context.getString(R.string.mnu_order_info_shipped)
                findViewById<ImageView>(R.id.cancelInfoIcon).setImageDrawable(ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_cancel_gray,
                        null
                ))
                findViewById<TextView>(R.id.tvCancelAction).setTextColor(ContextCompat.getColor(context, R.color.primary_30))
                findViewById<TextView>(R.id.tvCancelAction).text =
                        resources.getString(R.string.mnu_order_contact_support)
                findViewById<TextView>(R.id.btnNeedHelp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.orderInfoText).text =
                        context.getString(R.string.mnu_order_blue_info_active)

            }
            else -> {
                findViewById<ConstraintLayout>(R.id.cancelInfoLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCancelInfo).text =
                        context.getString(R.string.mnu_order_info_shipped)

                findViewById<ImageView>(R.id.cancelInfoIcon).setImageDrawable(ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_cancel_gray,
                        null
                ))

                findViewById<TextView>(R.id.tvCancelAction).setTextColor(ContextCompat.getColor(context, R.color.primary_30))
                findViewById<TextView>(R.id.tvCancelAction).text =
                        resources.getString(R.string.mnu_order_contact_support)
                findViewById<TextView>(R.id.btnNeedHelp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.orderInfoText).text =
                        context.getString(R.string.mnu_order_blue_info_active)
            }
        }

        // The item name is set for every state.
        findViewById<TextView>(R.id.tvItemName).text = order.itemName

        // The action depends on the state at this bind: ACTIVE asks for confirmation, SHIPPED
        // opens the helpdesk, and any other state does nothing.
        findViewById<TextView>(R.id.tvCancelAction).setOnSafeClickListener {
            if (order.state == OrderState.ACTIVE) {
                (context as ManufacturerOrderActivity).run {
                    // When offline, a long toast is shown and no popup opens, so a cancel is never
                    // confirmed without a connection.
                    if (!isNetworkConnected()) {
                        Toast.makeText(this, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, Toast.LENGTH_LONG).show()
                    } else {
                        // The positive button uses the warning background and runs
                        // CancelOrderListener with the activity. The negative button only has a
                        // label set.
                        ConfirmPopupBuilder(this).apply {
                            setTitleRes(R.string.mnu_order_cancel_dialog_title)
                            setPositiveTextRes(R.string.cancel_order_popup_positive_btn)
                            positiveBackgroundRes = R.drawable.button_primary_warning_bg_states
                            setPositiveAction(CancelOrderListener(this@run))
                            setNegativeTextRes(R.string.cancel_order_popup_negative_btn)
                            show()
                        }
                    }
                }
            } else if (order.state == OrderState.SHIPPED) {
                (context as ManufacturerOrderActivity).openHelpdesk()
            }
        }

        // The help button opens the helpdesk in every state.
        findViewById<TextView>(R.id.btnNeedHelp).setOnSafeClickListener {
            (context as ManufacturerOrderActivity).openHelpdesk()
        }

        // A tap expands a shortened id to the full id and switches the label, using the same test
        // as bind. After expansion the text is longer than four characters, so later taps change
        // nothing, and there is no way back to the short form.
        findViewById<TextView>(R.id.bigOrderId).setOnSafeClickListener {
            if (order.orderId.length > 4 && (findViewById<TextView>(R.id.bigOrderId)).text.toString().length <= 4) {
                findViewById<TextView>(R.id.bigOrderId).text = order.orderId
                findViewById<TextView>(R.id.tvOrderID).text =
                        context.getText(R.string.order_status_order_id)
            }
        }

        // Tapping the label forwards to the id view's click, so both views follow one expand rule.
        findViewById<TextView>(R.id.tvOrderID).setOnSafeClickListener {
            (findViewById<TextView>(R.id.bigOrderId)).performClick()
        }

    }

}
