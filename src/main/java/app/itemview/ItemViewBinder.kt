/*
 * Fills the item detail screen of an ItemViewActivity from one Item, reading and writing views
 * through the activity's binding and a few fields on its viewModel. A single invoke pass first
 * picks one of two layouts: the available layout or the sold-out layout. It then fills the images,
 * store name, price, rating, pickup window, accessibility text and the address, description,
 * rating and packaging modules. The pass sets visibility in both branches of each choice for most
 * views, so it can run again on the same binding with a new Item. A null Item leaves every view
 * untouched.
 */
package app.itemview

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.payment.Price
import app.color.ColorResolver
import app.util.setOnSafeClickListener as bindClick
import app.util.isNotNullOrEmpty
import app.ui.itemcards.AddressClickAction
import itemmodules.SoldOutClickListener
import logging.Logger2
import app.widget.favourites.FavouritesWidgetHelper
import app.ui.BadgeView
import app.util.DateFormatter
import app.util.dpToPx
import app.util.getItemName
import app.util.getItemStateLabel
import app.util.getItemStatusDrawable
import app.util.hasItemsAvailable
import app.util.loadCircleImage
import app.util.loadImage
import java.text.DecimalFormat
import java.util.Locale
import app.databinding.actionButton
import app.databinding.clSoldOutFavView
import app.databinding.nextSaleText

/**
 * Implements the (Item?) -> Unit function type, so an instance can be passed wherever a callback
 * of that shape is taken; it keeps only the activity, and every view lookup goes through
 * activity.binding on each call.
 */
class ItemViewBinder(private val activity: ItemViewActivity) : (Item?) -> Unit {
    /**
     * Binds in a fixed order: availability branch, then shared fields, then the modules. Nothing
     * is cached between calls, so a second call with another Item overwrites what the first one
     * set.
     */
    override fun invoke(value: Item?) {
        value?.let { item->
            activity.binding.let { view->


                if (item.hasItemsAvailable()) {

                    // Available layout: the title gets the same state label and status drawable
                    // that the pickup chip below gets, and the cover image is shown at full
                    // opacity.
                    view.titleText.apply {
                        text = getItemStateLabel(activity, item, true)
                        background = getItemStatusDrawable(activity, item)
                    }

                    activity.viewModel.isAvailable = true
                    view.coverImage.alpha = 1f
                    view.timeInfoLayout.visibility = View.VISIBLE
                    view.soldOutView.visibility = View.GONE
                } else {
                    // Sold-out layout: the bottom button is refreshed, and a global layout
                    // listener wrapping bottomNav is attached to bottomNav's view tree observer.
                    // The bottom bar and its shadow are forced visible. The cover is dimmed to 40%
                    // opacity and the time row is hidden.
                    activity.updateBottomButton()
                    activity.binding.bottomNav.viewTreeObserver.addOnGlobalLayoutListener(ItemViewScrollListener(view.bottomNav,view))
                    activity.binding.bottomNavShadow.visibility = View.VISIBLE

                    activity.binding.bottomNavLayout.visibility = View.VISIBLE
                    view.coverImage.alpha = 0.4f
                    view.timeInfoLayout.visibility = View.GONE

                    view.soldOutView.apply {
                        visibility = View.VISIBLE
                        // The item is stored on the sold-out view first; the block below reads it
                        // back through that property, so the click listener and texts refer to the
                        // same object the view holds.
                        this.item = item
                        this.item?.let { soldOutItem ->
                            binding.actionButton.setOnClickListener(SoldOutClickListener(this, 0, soldOutItem))
                            // Shows when the next sales window opens, if it is known
                            binding.nextSaleText.text =
                                if (!soldOutItem.nextSalesWindowPurchaseStart.isNullOrEmpty()) {
                                    // Only two cases are checked for a known start: today, or
                                    // anything else, which is shown with the "tomorrow" string and
                                    // the formatted time. An empty or null start gives the
                                    // "unknown" text instead.
                                    if (DateFormatter.isToday(soldOutItem.nextSalesWindowPurchaseStart))
                                        context.getString(
                                            R.string.item_view_sold_out_state_next_sale_time_today,
                                            DateFormatter.formatTime(context, soldOutItem.nextSalesWindowPurchaseStart)
                                        )
                                    else
                                        context.getString(
                                            R.string.item_view_sold_out_state_next_sale_time_tomorrow,
                                            DateFormatter.formatTime(context, soldOutItem.nextSalesWindowPurchaseStart)
                                        )
                                } else {
                                    context.getString(R.string.item_view_sold_out_state_next_sale_unknown)
                                }
                            // The favourite prompt inside the sold-out view is shown only while
                            // the item is not yet a favourite.
                            binding.clSoldOutFavView.visibility =
                                if (!soldOutItem.favorite) View.VISIBLE else View.GONE
                        }
                        // Set outside the let, so a favourite click handler is installed on every
                        // sold-out bind.
                        setOnFavoriteClick(SoldOutFavoriteClickListener(this@ItemViewBinder.activity))
                    }
                }

                // The cover and the round store logo are loaded from the current URLs of their
                // pictures.
                item.information.coverPicture.currentUrl.also {
                    loadImage(activity, it, view.coverImage)
                }

                item.logoPicture.currentUrl.also {
                    loadCircleImage(activity, it, view.ivStoreLogo)
                }

                // Both text views receive the store's name and branch; orEmpty turns a null name
                // into "" for the first one only.
                view.salePriceText.text = item.store.storeNameAndBranch.orEmpty()

                view.extraInfoText.text = item.store.storeNameAndBranch

                view.originalPriceText.apply {
                    // The chip shows the collection-on-date string only when a start exists and
                    // DateFormatter.isValidDate rejects it. In that case the start is parsed,
                    // formatted and put into the string's placeholder. Every other case falls back
                    // to the item state label.
                    if (item.pickupInterval.intervalStart != null && !DateFormatter.isValidDate(item.pickupInterval.intervalStart)) {
                        val dateStr = DateFormatter.formatDate(DateFormatter.parseDate(item.pickupInterval.intervalStart))
                        text = activity.getString(R.string.discover_bucket_collection_in_certain_date).format(dateStr)
                    }
                    else {
                        text = getItemStateLabel(activity, item, true)
                    }
                    background = getItemStatusDrawable(activity, item)
                    // The padding is reapplied in code as 8 dp horizontally and 4 dp vertically,
                    // converted to pixels, after the drawable has been set.
                    setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4))
                }
                view.newLabel.apply {
                    visibility = if (item.itemIsNew) View.VISIBLE else View.GONE
                }
                val favorite = item.favorite
                // The icon is set to the item's favourite flag without animation and with
                // updateWidget = false. A fresh SoldOutStateHandler is then assigned to
                // onFavoriteChanged, replacing whatever handler a previous bind left.
                activity.binding.itemViewFavIcon.updateFavoriteIcon(favorite, animate = false, updateWidget = false)
                activity.viewModel.onFavoriteChanged = SoldOutStateHandler(view)

                view.nameText.text = getItemName(activity, item)
                view.displayPriceText.apply {
                    text = FavouritesWidgetHelper.formatPrice( item.information.displayPrice, 1)
                    // The sale price uses primary_30 while items are available and neutral_60 when
                    // sold out, so its colour follows the same test as the layout branch above.
                    setTextColor(ColorResolver.getColor(activity,
                        if (item.hasItemsAvailable())
                            R.color.primary_30
                        else
                            R.color.neutral_60))
                }

                // The struck-through old price appears only for a non-null value whose minorUnits
                // is non-zero; a zero value is treated like a missing one and the view is hidden.
                if (item.information.displayValue != null && (item.information.displayValue as Price).minorUnits != 0) {
                    view.tvOldPrice.apply {
                        visibility = View.VISIBLE
                        text = FavouritesWidgetHelper.formatPrice(item.information.displayValue, 1)
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }

                } else {
                    view.tvOldPrice.visibility = View.GONE
                }

                if (item.information.averageOverallRating != null) {
                    view.llRating.visibility = View.VISIBLE
                    view.tvNoRating.visibility = View.GONE
                    // "#.0" always prints exactly one decimal and drops a leading zero: a rating
                    // of 4.0 shows "4.0" and 0.5 shows ".5". The count is wrapped in parentheses,
                    // for example 12 becomes "(12)".
                    view.ratingText.text = DecimalFormat("#.0").format(item.information.averageOverallRating!!.rating)
                    view.ratingCountText.text = "(" + item.information.averageOverallRating!!.ratingCount.toString() + ")"
                } else {
                    view.llRating.visibility = View.GONE
                    view.tvNoRating.visibility = View.VISIBLE
                }


                // The margin params are edited in place and written back further down.
                val params = view.timeInfoLayout.layoutParams as ViewGroup.MarginLayoutParams

                // The pickup row is filled only when the state is not INACTIVE_TODAY and both
                // interval ends are present. Otherwise it shows the closed label and hides the day
                // and collect texts.
                if (item.itemState != ItemState.INACTIVE_TODAY
                    && item.pickupInterval.intervalStart != null && item.pickupInterval.intervalEnd != null) {


                    view.collectText.visibility = View.VISIBLE
                    view.pickupDay.visibility = View.VISIBLE

                    view.pickupDateText.text = DateFormatter.pickupIntervalLabel(activity, item.pickupInterval)
                    // Day label priority: today, then tomorrow, then a relative date label for any
                    // later or earlier start.
                    view.pickupDay.text =
                        if (DateFormatter.isToday(item.pickupInterval.intervalStart!!))
                            activity.getString(R.string.generic_collection_time_label_today)
                        else if (DateFormatter.isTomorrow(item.pickupInterval.intervalStart!!))
                            activity.getString(R.string.generic_collection_time_label_tomorrow)
                        else
                            DateFormatter.relativeDateLabel(activity, item.pickupInterval.intervalStart!!)

                    // The open layout uses a 6 dp top margin and the closed layout uses 8 dp; the
                    // sides are 16 dp in both.
                    params.setMargins(dpToPx(16), dpToPx(6), dpToPx(16), dpToPx(0))
                } else {
                    view.pickupDateText.text = activity.getString(R.string.store_item_label_closed)
                    view.collectText.visibility = View.GONE
                    view.pickupDay.visibility = View.GONE

                    params.setMargins(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(0))
                }


                // Assigning layoutParams back makes the view request a new layout, so the changed
                // margins take effect.
                view.timeInfoLayout.layoutParams = params


                val rootLayout = view.rootLayout

                // The accessibility text is built from viewModel.itemLiveData's current value, not
                // from the Item passed in. It joins store, name, state, pickup range, sale price
                // and regular value with "... " separators. When the live data holds null, the
                // description becomes a single space.
                rootLayout.contentDescription = activity.viewModel.itemLiveData.value?.let {
                    "${it.store.storeNameAndBranch ?: ""}... ${getItemName(activity, it)}... " +
                            "${getItemStateLabel(activity, it, true)}... " +
                            "${DateFormatter.pickupTimeRangeLabel(activity, it.pickupInterval, it.itemState, false)}... " +
                            String.format(
                                activity.getString(R.string.voice_over_sale_price),
                                FavouritesWidgetHelper.formatPrice(it.information.displayPrice, 1)
                            ) + "... " +
                            String.format(
                                activity.getString(R.string.voice_over_regular_value),
                                FavouritesWidgetHelper.formatPrice(it.information.displayValue, 1)
                            ) + "... "
                }?.also {
                    Logger2.log("ItemViewPresenter builder: $it")
                } ?: " "

                view.addressModule.apply {
                    this.item = item
                    // The address module gets the item and its street address. Clicks on its store
                    // info layout go through the bindClick alias with an AddressClickAction
                    // wrapping the module.
                    binding.addressText.text =
                        item.pickupLocation.address.streetAddress

                    binding.storeInfoLayout.bindClick(AddressClickAction(this))
                }

                view.descriptionModule.bind(item, activity)

                view.ratingModule.apply {
                    this.item = item
                    if (item.information.averageOverallRating == null) {
                        // Clearing the container first means repeated binds of an unrated item
                        // leave one "none" badge, not one per call.
                        binding.noRatingBadgeContainer.removeAllViews()

                        binding.noRatingBadgeContainer.addView(
                            BadgeView(
                                context,
                                context.getString(R.string.item_view_item_badge_none_title),
                                context.getString(R.string.item_view_item_badge_none_description),
                                0
                            )
                        )

                        binding.noRatingBadgeContainer.visibility = View.VISIBLE
                    }
                    else {
                        // With a rating, the header, explainer and details are made visible; the
                        // rating text reads, for example, "4.0 / 5.0".
                        binding.ratingHeader.visibility = View.VISIBLE
                        binding.explainerText.visibility = View.VISIBLE
                        binding.ratingDetails.visibility = View.VISIBLE

                        binding.ratingText.text =
                            DecimalFormat("#.0").format(item.information.averageOverallRating!!.rating) + " / 5.0"

                        // i starts at 1 and grows after every reason, including unmatched ones. A
                        // badge's number is therefore its 1-based position in the list: in
                        // [unknown, "positive_feedback_great_value"], the value badge gets 2.
                        // Matching uppercases each reason, so lowercase input matches too.
                        var i = 1
                        if (item.information.positiveRatingReasons.isNotNullOrEmpty()) item.information.positiveRatingReasons?.forEach { r->
                            when (r.uppercase(Locale.getDefault())) {
                                "POSITIVE_FEEDBACK_DELICIOUS_FOOD" -> addRating(
                                    BadgeView(context,
                                        R.drawable.ic_icons_ratings_delicious_food,
                                        context.getString(R.string.item_view_item_badge_delicious_title),
                                        i))

                                "POSITIVE_FEEDBACK_QUICK_COLLECTION" -> addRating(
                                    BadgeView(context,
                                        R.drawable.ic_icons_ratings_quick_collection,
                                        context.getString(R.string.item_view_item_badge_quick_collection_title),
                                        i)
                                )

                                "POSITIVE_FEEDBACK_GREAT_VARIETY" -> addRating(
                                    BadgeView(context,
                                        R.drawable.ic_icons_ratings_variety_of_food,
                                        context.getString(R.string.item_view_item_badge_variety_title),
                                        i)
                                )

                                "POSITIVE_FEEDBACK_GREAT_QUANTITY" -> addRating(
                                    BadgeView(context,
                                    R.drawable.ic_icons_ratings_great_amount_food,
                                    context.getString(R.string.item_view_item_badge_amount_title),
                                    i)
                                )

                                "POSITIVE_FEEDBACK_FRIENDLY_STAFF" -> addRating(
                                    BadgeView(context,
                                    R.drawable.ic_icons_ratings_friendly_staff,
                                    context.getString(
                                        R.string.item_view_item_badge_friendly_staff_title
                                    ),
                                    i)
                                )

                                "POSITIVE_FEEDBACK_GREAT_VALUE" -> addRating(
                                    BadgeView(context,
                                    R.drawable.ic_icons_ratings_great_value,
                                    context.getString(R.string.item_view_item_badge_value_title),
                                    i
                                ))

                            }
                            i++
                        }

                        // A count or month count of zero or less becomes 1, which selects the
                        // singular strings. For example, ratingCount 0 with monthCount 4 gives the
                        // "1 rating, multiple months" text with "4" filled in.
                        val totalRatings = if (item.information.averageOverallRating!!.ratingCount > 0) {
                            item.information.averageOverallRating!!.ratingCount
                        } else
                            1

                        val totalMonths = if (item.information.averageOverallRating!!.monthCount > 0) {
                            item.information.averageOverallRating!!.monthCount
                        } else
                            1

                        // The four explainer strings cover the combinations of one versus several
                        // ratings and one versus several months. Only the counts that differ from
                        // 1 are passed as format arguments.
                        if (totalRatings == 1) {
                            if(totalMonths == 1) {
                                binding.explainerText.text = context.getString(R.string.item_view_item_badge_explainer_1_rating_1_month)
                            } else {
                                binding.explainerText.text = String.format(context.getString(R.string.item_view_item_badge_explainer_1_rating_multiple_months), totalMonths.toString())
                            }
                        } else {
                            if (totalMonths == 1) {
                                binding.explainerText.text = String.format(context.getString(R.string.item_view_item_badge_explainer_multiple_ratings_1_month), "${totalRatings.toString()}")
                            } else {
                                binding.explainerText.text = String.format(context.getString(R.string.item_view_item_badge_explainer_multiple_ratings_multiple_months), "${totalRatings.toString()}","${totalMonths.toString()}")
                            }
                        }

                        // Badges are shown only when ratings holds at least three views, and only
                        // the first three are added. With fewer than three, the container's
                        // visibility is left as it was.
                        if (ratings.isNotEmpty() && ratings.size >= 3) {
                            binding.badgesContainer.visibility = View.VISIBLE
                            ratings.withIndex().filter {
                                it.index < 3
                            }.forEach { view->
                                if (view.value.parent != null) {
                                    // A badge still attached from an earlier bind is detached
                                    // first, because Android refuses to add a view that already
                                    // has a parent.
                                    binding.badgesContainer.removeView(view.value)
                                }
                                binding.badgesContainer.addView(view.value)
                            }
                        }
                    }
                }

                // Packaging is bound last and, like the description module, is handed both the
                // item and the activity.
                view.packagingModule.bind(item, activity)

            }
        }
    }
}
