/*
 * Shows the status card of one order: its state with icon, pickup date and time, quantity, prices,
 * order ID, store, collection notes, food-safety notes and packaging, plus buttons for cancelling
 * and for help. The constructor inflates the layout and gathers its views into one binding, and
 * bind(order) then fills every section from the order and wires the click handlers. Each bind
 * compares the new state with lastState; when the state changed since an earlier bind, the status
 * text and icon fade out and back in instead of being swapped at once. setCancelVisible can be
 * called separately, but a later bind overrides it for every state except ACTIVE.
 */
package app.order.card

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.OrderState
import app.util.AnimatorCallbacks
import app.util.DateFormatter
import app.util.isNetworkConnected
import app.util.setMagicBagLabels
import app.databinding.OrderStatusBinding
import app.orderview.ShowOrderRootAction
import app.ui.ConfirmPopupBuilder
import app.ui.PriceRowView
import app.widget.favourites.FavouritesWidgetHelper
import app.helpdesk.HelpQuestion
import app.helpdesk.HelpTopic
import app.util.isNotNullOrEmpty
import app.util.setOnSafeClickListener as onClick
import settings.AppSettings2
import app.text.TextStyler
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * A card that is rebound with fresh copies of the same order; the order itself is kept in the
 * inherited order property, which click handlers may read after bind returns.
 */
class OrderStatusView(activity: OrderActivity) : BaseOrderCard(activity) {
    @JvmField
    var lastState: OrderState? = null

    /**
     * Assigned once in init, so it is ready before any bind call.
     */
    lateinit var binding: OrderStatusBinding

    init {
        // Inflates with attachToRoot false and then adds the view by hand, so the inflated root
        // becomes this card's only child.
        val view = LayoutInflater.from(activity)
            .inflate(com.app.tgtg.R.layout.order_status_module_view, this, false)
        addView(view)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The views kept in locals go into the binding; the others are only looked up so that a
        // layout without them fails here rather than later.
        val bigOrderId: TextView = requireView(com.app.tgtg.R.id.bigOrderId)
        val bottomMarginView: ImageView = requireView(com.app.tgtg.R.id.bottomMarginView)
        val btnCancel: TextView = requireView(com.app.tgtg.R.id.btnCancel)
        val btnNeedHelp: TextView = requireView(com.app.tgtg.R.id.btnNeedHelp)
        val cancelOrderHelpText: TextView = requireView(com.app.tgtg.R.id.cancelOrderHelpText)
        val cancelledInfoText: TextView = requireView(com.app.tgtg.R.id.cancelledInfoText)
        requireView<ImageView>(com.app.tgtg.R.id.clockIcon)
        val collectionInfoLayout: ConstraintLayout = requireView(com.app.tgtg.R.id.collectionInfoLayout)
        requireView<ImageView>(com.app.tgtg.R.id.extraInfoIcon)
        val extraInfoLayout: ConstraintLayout = requireView(com.app.tgtg.R.id.extraInfoLayout)
        val foodSafetyBtn: TextView = requireView(com.app.tgtg.R.id.foodSafetyBtn)
        requireView<ImageView>(com.app.tgtg.R.id.foodSafetyIcon)
        val foodSafetyLayout: ConstraintLayout = requireView(com.app.tgtg.R.id.foodSafetyLayout)
        val imStatus: ImageView = requireView(com.app.tgtg.R.id.imStatus)
        requireView<ImageView>(com.app.tgtg.R.id.packagingIcon)
        val packagingLayout: ConstraintLayout = requireView(com.app.tgtg.R.id.packagingLayout)
        val parentLayout: LinearLayout = requireView(com.app.tgtg.R.id.parentLayout)
        val priceContainer: LinearLayout = requireView(com.app.tgtg.R.id.priceContainer)
        requireView<ConstraintLayout>(com.app.tgtg.R.id.priceLayout)
        val statusCard: CardView = requireView(com.app.tgtg.R.id.statusCard)
        val storeAddress: TextView = requireView(com.app.tgtg.R.id.storeAddress)
        requireView<ImageView>(com.app.tgtg.R.id.storeChevron)
        requireView<ImageView>(com.app.tgtg.R.id.storeIcon)
        val storeInfoLayout: ConstraintLayout = requireView(com.app.tgtg.R.id.storeInfoLayout)
        val tvCollectDate: TextView = requireView(com.app.tgtg.R.id.tvCollectDate)
        val tvCollectTime: TextView = requireView(com.app.tgtg.R.id.tvCollectTime)
        val tvExtraInfo: TextView = requireView(com.app.tgtg.R.id.tvExtraInfo)
        val tvFoodSafety: TextView = requireView(com.app.tgtg.R.id.tvFoodSafety)
        val tvItemName: TextView = requireView(com.app.tgtg.R.id.tvItemName)
        val tvOrderID: TextView = requireView(com.app.tgtg.R.id.tvOrderID)
        val tvPackaging: TextView = requireView(com.app.tgtg.R.id.tvPackaging)
        val tvQuantityLabel: TextView = requireView(com.app.tgtg.R.id.tvQuantityLabel)
        val tvStatus: TextView = requireView(com.app.tgtg.R.id.tvStatus)
        val tvStoreName: TextView = requireView(com.app.tgtg.R.id.tvStoreName)
        requireView<TextView>(com.app.tgtg.R.id.uncollectedMessage)
        val uncollectedMessageLayout: ConstraintLayout = requireView(com.app.tgtg.R.id.uncollectedMessageLayout)

        // The arguments are positional, so their order must match the OrderStatusBinding
        // constructor exactly, which here is alphabetical by view ID.
        binding = OrderStatusBinding(
            bigOrderId,
            bottomMarginView,
            btnCancel,
            btnNeedHelp,
            cancelOrderHelpText,
            cancelledInfoText,
            collectionInfoLayout,
            extraInfoLayout,
            foodSafetyBtn,
            foodSafetyLayout,
            imStatus,
            packagingLayout,
            parentLayout,
            priceContainer,
            statusCard,
            storeAddress,
            storeInfoLayout,
            tvCollectDate,
            tvCollectTime,
            tvExtraInfo,
            tvFoodSafety,
            tvItemName,
            tvOrderID,
            tvPackaging,
            tvQuantityLabel,
            tvStatus,
            tvStoreName,
            uncollectedMessageLayout)
        // RecyclerView layout params make the card usable as a list item that fills the width and
        // is as tall as its content.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Fills every section from the given order. Sections are shown or hidden per call, so a view
     * reused for another order relies on each branch setting the visibility it needs.
     */
    override fun bind(order: Order) {
        this.order = order

        // Only a second or later bind can count as a change. For example, ACTIVE and then
        // REFUNDED_OR_CANCELLED gives true, while the first bind (lastState null) or a repeat of
        // ACTIVE gives false.
        val stateChanged = lastState != null && lastState != order.state
        lastState = order.state

        // The today and tomorrow labels and both formatted pickup strings are built up front and
        // used later in the per-state section; a null pickup interval passes a null start to
        // DateFormatter.
        val todayString = context.getString(com.app.tgtg.R.string.generic_collection_time_label_today)
        val tomorrowString = context.getString(com.app.tgtg.R.string.generic_collection_time_label_tomorrow)
        val formattedPickupDate = DateFormatter.formatPickupDate(
                context,
                order.pickupInterval?.intervalStart)
        val formattedPickupTime = DateFormatter.formatPickupTime(
                context,
                order.pickupInterval?.intervalStart)


        // One instant is used for both offsets so the comparison below is made at the same moment.
        val now = Instant.now()

        var zoneOffM: ZoneOffset? = null
        var sameTimeZone = true
        var gmtString: String? = null

        // Without a store time zone, sameTimeZone stays true and the plain time format is used.
        // When one is given it must be an ID that ZoneId.of accepts, or the call throws.
        if (order.storeTimeZone !== null) {
            zoneOffM = ZoneId.of(order.storeTimeZone).rules.getOffset(now)
            // Offsets are compared rather than zone IDs, so two different zones that share the
            // same offset right now count as the same. For example, a store at +01:00 viewed from
            // a device at +01:00 gets the short format.
            sameTimeZone = ZoneId.systemDefault().rules.getOffset(now).equals(zoneOffM)

            // Builds the label from the store offset, so a store at +02:00 gets "GMT+02:00".
            gmtString = "GMT" + ZoneId.of(order.storeTimeZone).rules.getOffset(Instant.now())
        }


        // A cancelled order keeps whatever collection time was shown before, and the per-state
        // section below hides that layout anyway.
        if (order.state !== OrderState.REFUNDED_OR_CANCELLED) {
            val pickupInterval = order.pickupInterval
            if (pickupInterval != null) {
                binding.collectionInfoLayout.visibility = View.VISIBLE
                // With differing offsets, the string gets five values: start and end in device
                // time, start and end in store time, and the GMT label. For example, 18:00–18:30
                // on the device could show 19:00–19:30 together with "GMT+02:00".
                binding.tvCollectTime.text = if (zoneOffM !== null && !sameTimeZone) {
                    context.getString(com.app.tgtg.R.string.order_status_collect_time_with_timezone)
                            .format(
                                    DateFormatter.formatTime(
                                            context,
                                            pickupInterval.intervalStart),
                                    DateFormatter.formatTime(
                                            context,
                                            pickupInterval.intervalEnd),
                                    DateFormatter.formatTimeInZone(
                                            order.pickupInterval?.intervalStart,
                                            order.storeTimeZone),
                                    DateFormatter.formatTimeInZone(
                                            order.pickupInterval?.intervalEnd,
                                            order.storeTimeZone),
                                    gmtString ?: "-"
                            )
                } else {
                    context.getString(com.app.tgtg.R.string.order_status_collect_time)
                            .format(
                                    DateFormatter.formatTime(
                                            context,
                                            pickupInterval.intervalStart),
                                    DateFormatter.formatTime(
                                            context,
                                            pickupInterval.intervalEnd)
                            )
                }
            }
        }
        // The quantity is passed to String.format as it is, so the resource's placeholder has to
        // accept its type.
        binding.tvQuantityLabel.text = context.getString(com.app.tgtg.R.string.order_status_quantity).format(order.quantity)

        // Clearing first stops rows from piling up when the same card is bound more than once.
        binding.priceContainer.removeAllViews()
        // Subtotal and tax rows appear only when the order asks for taxes to be shown and has at
        // least one tax entry; the tax row also needs totalAppliedTaxes to be non-null.
        if (order.showSalesTaxes && order.salesTaxes.isNotNullOrEmpty()) {
            binding.priceContainer.addView(
                PriceRowView(
                    context,
                    resources.getString(com.app.tgtg.R.string.checkout_view_label_subtotal_amount),
                    FavouritesWidgetHelper.formatPrice(order.priceExcludingTaxes)
                ))

            order.totalAppliedTaxes?.let {
                binding.priceContainer.addView(
                    PriceRowView(
                        context,
                        context.getString(com.app.tgtg.R.string.checkout_sales_tax),
                        FavouritesWidgetHelper.formatPrice(it)
                    ))
            }
        }

        // The total row is always added last and is the only one given the extra true argument.
        binding.priceContainer.addView(
            PriceRowView(
                context,
                resources.getString(com.app.tgtg.R.string.checkout_view_label_total_amount),
                FavouritesWidgetHelper.formatPrice(order.priceIncludingTaxes),
                true
            ))

        // Long IDs first show only their last four characters. For "123456789", bigOrderId shows
        // "6789" and the label invites a tap. Once the ID is expanded, the current text is longer
        // than four characters, so later binds take the else branch and keep the full ID.
        if (order.orderId.length > 4 && binding.bigOrderId.text.toString().length <= 4) {
            binding.tvOrderID.text = context.getString(com.app.tgtg.R.string.order_status_order_id_click_to_see)
            binding.bigOrderId.text = order.orderId.substring(order.orderId.length - 4)
        } else {
            binding.tvOrderID.text = context.getString(com.app.tgtg.R.string.order_status_order_id)
            binding.bigOrderId.text = order.orderId
        }

        binding.tvStoreName.text = order.storeName
        binding.storeAddress.text = order.pickupLocation?.address?.streetAddress
        // Casts the context to Activity without a check, so the card must be created by an
        // Activity, which the OrderActivity constructor parameter supports. The store opens with a
        // right-to-left slide.
        binding.storeInfoLayout.onClick {
            AppSettings2.openStore(context as Activity, order.storeId)
            (context as Activity).overridePendingTransition(com.app.tgtg.R.anim.slide_in_from_right_to_left, com.app.tgtg.R.anim.slide_out_from_right_to_left)
        }

        // A null note hides the row; an empty string still shows it.
        val itemCollectionInfo = order.itemCollectionInfo
        if (itemCollectionInfo != null) {
            binding.extraInfoLayout.visibility = View.VISIBLE
            binding.tvExtraInfo.text = itemCollectionInfo

            binding.extraInfoLayout.onClick {
                val builder = ConfirmPopupBuilder(context as Activity)
                builder.setTitleRes(com.app.tgtg.R.string.order_what_is_next_important_title)
                // Reads the card's current order when tapped, not the order captured at bind time,
                // so a rebind in between changes what the popup shows.
                builder.description = this@OrderStatusView.order!!.itemCollectionInfo
                builder.setPositiveTextRes(com.app.tgtg.R.string.allergens_popup_positive_button)
                builder.show()
            }
        } else {
            binding.extraInfoLayout.visibility = View.GONE
        }

        // Buffet orders start with their own handling instruction, or a generic buffet text when
        // they have none. Food handling text is then appended to it or used alone.
        var foodSafetyText: String? = null
        if (order.isBuffet) {
            foodSafetyText = order.buffetHandlingInstruction ?: resources.getString(com.app.tgtg.R.string.item_view_buffet_instructions)
        }

        order.foodHandlingInstruction?.let {
            foodSafetyText = when {
                // Joins both texts with a blank line. For example, a buffet with no instruction
                // plus "Keep refrigerated" gives the generic buffet text, a blank line, then "
                // Keep refrigerated", with the spaces that come from the template.
                foodSafetyText != null && it.isNotBlank() -> "$foodSafetyText \n\n $it"
                it.isBlank().not() -> it
                else -> foodSafetyText
            }
        }

        // A blank food handling instruction on a non-buffet order leaves the text null, so the
        // section is hidden.
        if (foodSafetyText != null) {
            binding.tvFoodSafety.text = foodSafetyText
            binding.foodSafetyLayout.visibility = View.VISIBLE

            // Unlike the extra-info popup, this one uses the text captured in this bind.
            binding.foodSafetyLayout.onClick {
                val builder = ConfirmPopupBuilder(context as Activity)
                builder.setTitleRes(com.app.tgtg.R.string.item_view_description_food_handling_popup_title)
                builder.description = foodSafetyText
                builder.setPositiveTextRes(com.app.tgtg.R.string.allergens_popup_positive_button)
                builder.show()
            }

            // A new global-layout listener is added on every bind with the text view and the
            // button; nothing here removes listeners added earlier.
            binding.tvFoodSafety.viewTreeObserver.addOnGlobalLayoutListener(
                EllipsisVisibilityListener(
                binding.tvFoodSafety,
                binding.tvFoodSafety,
                binding.foodSafetyBtn))
        } else {
            binding.foodSafetyLayout.visibility = View.GONE
        }


        //Packaging
        when (order.packagingOption) {
            // UNKNOWN hides the packaging row. The other options only set its text, and the two
            // charge options use getText so any styling in those resources is kept.
            PackagingOptions.UNKNOWN -> {
                binding.packagingLayout.visibility = View.GONE
            }
            PackagingOptions.CANT_BRING_ANYTHING -> binding.tvPackaging.text = context.getString(com.app.tgtg.R.string.item_view_directions_packaging_cant_bring_anything)
            PackagingOptions.BAG_ALLOWED -> binding.tvPackaging.text = context.getString(com.app.tgtg.R.string.item_view_directions_packaging_bag_allowed)
            PackagingOptions.MUST_BRING_BAG -> binding.tvPackaging.text = context.getString(com.app.tgtg.R.string.item_view_directions_packaging_must_bring_bag)
            PackagingOptions.MUST_BRING_PACKAGING -> binding.tvPackaging.text = context.getString(com.app.tgtg.R.string.item_view_directions_packaging_must_bring_packaging)
            PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> binding.tvPackaging.text = context.getText(com.app.tgtg.R.string.item_view_packaging_additional_charge_description)
            PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> binding.tvPackaging.text = context.getText(com.app.tgtg.R.string.item_view_packaging_additional_mandated_charge_description)
        }

        // A null state leaves the status text and icon as they were.
        order.state?.let { orderState ->
            val statusDrawable: Drawable?
            val statusText: String

            // Picks the label and icon for each state. ACTIVE and UNREDEEMED share the reserved
            // checkmark icon; any other state gets an empty label and that same icon.
            when (orderState) {
                OrderState.UNREDEEMED -> {
                    statusText = context.getString(com.app.tgtg.R.string.order_status_state_unredeemed)
                    statusDrawable = context.getDrawable(com.app.tgtg.R.drawable.ic_reserved_circle_checkmark)
                }
                OrderState.REDEEMED -> {
                    statusText = context.getString(com.app.tgtg.R.string.order_status_state_redeemed)
                    statusDrawable = context.getDrawable(com.app.tgtg.R.drawable.ic_collected_circle_checkmark)
                }
                OrderState.ACTIVE -> {
                    statusText = context.getString(com.app.tgtg.R.string.order_status_state_active)
                    statusDrawable = context.getDrawable(com.app.tgtg.R.drawable.ic_reserved_circle_checkmark)
                }
                OrderState.REFUNDED_OR_CANCELLED -> {
                    statusText = context.getString(com.app.tgtg.R.string.order_status_state_cancelled)
                    statusDrawable = context.getDrawable(com.app.tgtg.R.drawable.ic_cancelled_circle_x)
                }
                OrderState.NOT_COLLECTED -> {
                    statusText = context.getString(com.app.tgtg.R.string.order_status_state_uncollected)
                    statusDrawable = context.getDrawable(com.app.tgtg.R.drawable.ic_not_collected)
                }
                else -> {
                    statusText = ""
                    statusDrawable = context.getDrawable(com.app.tgtg.R.drawable.ic_reserved_circle_checkmark)
                }
            }

            // On a state change, each view fades out over 500 ms. The callback given to
            // AnimatorCallbacks then swaps the content and fades back in over 650 ms, so the new
            // text and icon are never seen at full opacity before the fade-out runs.
            if(stateChanged) {
                //Animate changing the status title and image
                binding.tvStatus
                        .animate()
                        .alpha(0.0f)
                        .setDuration(500)
                        .setListener(AnimatorCallbacks {
                            // Inside the callback the text, style and visibility are set before
                            // the fade-in starts, so the new content appears as alpha rises.
                            binding.tvStatus.visibility = View.VISIBLE
                            binding.tvStatus.text = statusText
                            orderState.let {
                                when (it) {
                                    OrderState.UNREDEEMED -> TextStyler.applyTextAppearance(
                                        binding.tvStatus,
                                        com.app.tgtg.R.style.body_bold_red
                                    )
                                    else -> TextStyler.applyTextAppearance(
                                        binding.tvStatus,
                                        com.app.tgtg.R.style.body_bold_black
                                    )
                                }
                            }

                            binding.tvStatus
                                    .animate()
                                    .alpha(1f)
                                    .setDuration(650)
                                    .setListener(AnimatorCallbacks {
                                        binding.tvStatus.visibility = View.VISIBLE

                                    })
                        })

                // The icon follows the same fade sequence as the text in parallel; statusDrawable
                // is captured from this bind, so a later bind does not change what this animation
                // shows.
                binding.imStatus
                        .animate()
                        .alpha(0.0f)
                        .setDuration(500)
                        .setListener(AnimatorCallbacks {
                            binding.imStatus.visibility = View.VISIBLE
                            binding.imStatus.setImageDrawable(statusDrawable)
                            binding.imStatus
                                    .animate()
                                    .alpha(1f)
                                    .setDuration(650)
                                    .setListener(AnimatorCallbacks {
                                        binding.imStatus.visibility = View.VISIBLE

                                    })
                        })

                // A change into the cancelled state also swaps the collection details for the
                // cancelled info right away. It then runs a second fade sequence on the same
                // views, with 500 ms start delays and the black style for the text.
                if (orderState == OrderState.REFUNDED_OR_CANCELLED) {
                    binding.parentLayout.setLayoutTransition(null) // Disable the automatic animations

                    //Hide the collection details and show the cancelled info instead
                    binding.cancelledInfoText.setVisibility(View.VISIBLE)
                    binding.btnCancel.setVisibility(View.GONE)
                    binding.cancelOrderHelpText.setVisibility(View.GONE)
                    binding.btnNeedHelp.setVisibility(View.VISIBLE)
                    binding.collectionInfoLayout.setVisibility(View.GONE)
                    binding.bottomMarginView.setVisibility(View.GONE)
                    binding.btnNeedHelp.setVisibility(View.VISIBLE)

                    //Animate changing the status title and image
                    binding.tvStatus
                            .animate()
                            .alpha(0.0f)
                            .setDuration(500)
                            .setListener(AnimatorCallbacks {
                                // The text is hidden, restyled and shown again within this
                                // callback before the delayed fade-in starts.
                                binding.tvStatus.visibility = View.GONE
                                binding.tvStatus.text = statusText
                                TextStyler.applyTextAppearance(
                                    binding.tvStatus,
                                    com.app.tgtg.R.style.body_bold_black
                                )
                                binding.tvStatus.visibility = View.VISIBLE
                                binding.tvStatus
                                        .animate()
                                        .alpha(1f)
                                        .setStartDelay(500)
                                        .setDuration(650)
                                        .setListener(AnimatorCallbacks {
                                            binding.tvStatus.visibility = View.VISIBLE

                                        })
                            })
                            .setStartDelay(500)

                    // Mirrors the text sequence for the icon, also with a 500 ms start delay on
                    // both the fade-out and the fade-in.
                    binding.imStatus
                            .animate()
                            .alpha(0.0f)
                            .setDuration(500)
                            .setListener(AnimatorCallbacks {
                                binding.imStatus.visibility = View.VISIBLE
                                binding.imStatus.setImageDrawable(statusDrawable)
                                binding.imStatus
                                        .animate()
                                        .alpha(1f)
                                        .setStartDelay(500)
                                        .setDuration(650)
                                        .setListener(AnimatorCallbacks {
                                            binding.imStatus.visibility = View.VISIBLE

                                        })
                            })
                            .setStartDelay(500)

                }
            } else {
                // With no state change, the content is set directly with no animation. Only
                // UNREDEEMED uses the red style and every other state uses black, matching the
                // animated path.
                with(binding.tvStatus) {
                    TextStyler.applyTextAppearance(binding.tvStatus,
                        when (orderState) {
                            OrderState.UNREDEEMED -> com.app.tgtg.R.style.body_bold_red
                            else -> com.app.tgtg.R.style.body_bold_black
                        }
                    )
                    text = statusText
                }
                binding.imStatus.setImageDrawable(statusDrawable)
            }
        }

        // Sets the collection-date line and the buttons per state. ACTIVE leaves the cancel button
        // and its help text untouched, so setCancelVisible controls them; all four other named
        // states hide them and show the help button.
        when (order.state) {
            OrderState.ACTIVE -> {
                val date = order.pickupInterval?.intervalStart
                when {
                    // An ACTIVE order must have a pickup interval, because the !! throws
                    // otherwise. The date line gets a "today" or "tomorrow" prefix, or an empty
                    // prefix for any other day, followed by the formatted pickup date.
                    DateFormatter.isToday(date!!) -> {
                        binding.tvCollectDate.text = context
                                .getString(com.app.tgtg.R.string.order_status_collect_date_pre)
                                .format(todayString, formattedPickupDate)
                    }
                    DateFormatter.isTomorrow(order.pickupInterval?.intervalStart!!) -> {
                        binding.tvCollectDate.text = context
                                .getString(com.app.tgtg.R.string.order_status_collect_date_pre)
                                .format(tomorrowString, formattedPickupDate)
                    }
                    else -> {
                        binding.tvCollectDate.text = context
                                .getString(com.app.tgtg.R.string.order_status_collect_date_pre)
                                .format("", formattedPickupDate)
                    }
                }
                binding.uncollectedMessageLayout.visibility = View.GONE
            }
            // Collected orders reset the icon tint mode and show the pickup time in the
            // "collected" wording.
            OrderState.REDEEMED -> {
                binding.imStatus.imageTintMode = null
                binding.tvCollectDate.text = context
                        .getString(com.app.tgtg.R.string.order_status_collect_date_post)
                        .format(formattedPickupTime)
                binding.btnCancel.visibility = View.GONE
                binding.cancelOrderHelpText.visibility = View.GONE
                binding.btnNeedHelp.visibility = View.VISIBLE
                binding.uncollectedMessageLayout.visibility = View.GONE
            }

            // Matches the visibility changes of the animated cancelled path, so a card first bound
            // as already cancelled looks the same without the animation. The tint mode of the
            // status icon is reset here too.
            OrderState.REFUNDED_OR_CANCELLED -> {
                binding.imStatus.imageTintMode = null
                binding.btnCancel.visibility = View.GONE
                binding.btnNeedHelp.visibility = View.VISIBLE
                binding.cancelOrderHelpText.visibility = View.GONE
                binding.cancelledInfoText.visibility = View.VISIBLE
                binding.collectionInfoLayout.visibility = View.GONE
                binding.bottomMarginView.visibility = View.GONE
                binding.uncollectedMessageLayout.visibility = View.GONE
            }
            // Uncollected orders keep the collection layout visible with the pickup time in the
            // "unredeemed" wording.
            OrderState.UNREDEEMED -> {
                binding.imStatus.imageTintMode = null
                binding.btnCancel.visibility = View.GONE
                binding.btnNeedHelp.visibility = View.VISIBLE
                binding.cancelOrderHelpText.visibility = View.GONE
                binding.tvCollectDate.text = context
                        .getString(com.app.tgtg.R.string.order_status_collect_date_unredeemed_pre)
                        .format(formattedPickupTime)
                binding.collectionInfoLayout.visibility = View.VISIBLE
                binding.bottomMarginView.visibility = View.GONE
                binding.uncollectedMessageLayout.visibility = View.GONE
            }
            // Besides the UNREDEEMED changes, this state also hides the extra-info and packaging
            // rows.
            OrderState.NOT_COLLECTED -> {
                binding.imStatus.imageTintMode = null
                binding.btnCancel.visibility = View.GONE
                binding.btnNeedHelp.visibility = View.VISIBLE
                binding.cancelOrderHelpText.visibility = View.GONE
                binding.collectionInfoLayout.visibility = View.VISIBLE
                binding.tvCollectDate.text = context
                        .getString(com.app.tgtg.R.string.order_status_collect_date_unredeemed_pre)
                        .format(formattedPickupTime)
                binding.bottomMarginView.visibility = View.GONE
                binding.extraInfoLayout.visibility = View.GONE
                // The uncollected message becomes visible only when the order turned NOT_COLLECTED
                // while this card was showing it; on a plain bind its visibility is left as it
                // was.
                if(stateChanged) {
                    binding.uncollectedMessageLayout.visibility = View.VISIBLE
                }

                binding.packagingLayout.visibility = View.GONE
            }
            else -> {}
        }

        // A null quantity is passed as 0.
        context.setMagicBagLabels(binding.tvStoreName,
            order.storeNameAndBranch,
            binding.tvItemName,
            order.itemName,
            order.quantity?.toInt() ?: 0
        )

        // Uses safe casts and a storeId null check, so a tap does nothing when either is missing;
        // it does not add the slide transition that storeInfoLayout uses.
        binding.tvStoreName.onClick {
            order.storeId?.let { id ->
                (context as? OrderActivity)?.let { activity: OrderActivity ->
                    AppSettings2.openStore(activity, id)
                }
            }
        }

        // The cast to OrderActivity is unchecked and happens on tap, so a card hosted by another
        // Activity fails only when the button is pressed.
        binding.btnCancel.onClick {
            val activity = context as OrderActivity
            // Offline, a long toast is shown and no popup opens; online, a confirmation popup runs
            // ShowOrderRootAction when the positive button is pressed.
            if (!activity.isNetworkConnected()) {
                Toast.makeText(activity, com.app.tgtg.R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, Toast.LENGTH_LONG).show()
            } else {
                val builder = ConfirmPopupBuilder(activity)
                builder.setTitleRes(com.app.tgtg.R.string.cancel_order_popup_title)
                builder.setPositiveTextRes(com.app.tgtg.R.string.cancel_order_popup_positive_btn)
                builder.positiveBackgroundRes = com.app.tgtg.R.drawable.button_primary_warning_bg_states
                builder.setPositiveAction(ShowOrderRootAction(activity))
                builder.setNegativeTextRes(com.app.tgtg.R.string.cancel_order_popup_negative_btn)
                builder.show()
            }
        }

        // Builds the help entry with seven fixed topics in a fixed order, in the order the list is
        // written.
        binding.btnNeedHelp.onClick {
            val activity = context as OrderActivity
            val topic: ArrayList<HelpTopic> = arrayListOf(
                FavouritesWidgetHelper.storeClosedTopic(),
                FavouritesWidgetHelper.cancelOrderTopic(),
                FavouritesWidgetHelper.arrivedTooLateTopic(),
                FavouritesWidgetHelper.orderCompletedTopic(),
                FavouritesWidgetHelper.badExperienceTopic(),
                FavouritesWidgetHelper.allergyTopic(),
                FavouritesWidgetHelper.noFoodLeftTopic()
            )

            // Uses the order held by the activity's view model, not the card's order. When that
            // LiveData has no value yet, the tap does nothing.
            activity.viewModel.orderLiveData.value?.let {
                val faq = HelpQuestion(
                    com.app.tgtg.R.string.helpdesk_topic_my_order,
                    it,
                    "my_order",
                    topic
                )

                // The HelpQuestion travels as the "faq" extra, so ChooseQuestionActivity must read
                // that same key.
                val intent = Intent(activity, ChooseQuestionActivity::class.java)
                intent.putExtra("faq", faq)
                activity.startActivity(intent)
                activity.overridePendingTransition(com.app.tgtg.R.anim.slide_in_from_right_to_left, com.app.tgtg.R.anim.slide_out_from_right_to_left)
            }
        }

        // Uses the same test as bind, so only a shortened ID expands, and only once; after
        // expansion the text is longer than four characters and later taps change nothing.
        binding.bigOrderId.onClick {
            if (order.orderId.length > 4 && binding.bigOrderId.text.toString().length <= 4) {
                binding.bigOrderId.text = order.orderId
                binding.tvOrderID.text = context.getText(com.app.tgtg.R.string.order_status_order_id)
            }
        }

        // Tapping the label runs the same expand logic as tapping the ID itself.
        binding.tvOrderID.onClick {
            binding.bigOrderId.performClick()
        }

        // Runs last, so whether the order can be rated decides the bottom margin, overriding the
        // GONE set by the per-state branches above.
        val bottomMarginVisibility = if (order.canBeRated) View.VISIBLE else View.GONE
        binding.bottomMarginView.visibility = bottomMarginVisibility
    }

    /**
     * Changes the two views together. A later bind hides both for every named state except ACTIVE,
     * so for those states a call made before bind does not last.
     */
    fun setCancelVisible(visible: Boolean) {
        //Show or hide the cancel button and its help text
        binding.btnCancel.visibility = if (visible) View.VISIBLE else View.GONE
        binding.cancelOrderHelpText.visibility = if (!visible) View.GONE else View.VISIBLE

    }

    companion object {
        const val NONE = 0
    }

}
