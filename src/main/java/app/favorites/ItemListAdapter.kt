/*
 * Shows a paged list of favourite items in a RecyclerView, built on LoadMoreAdapter, which holds
 * the rows and the loading flag. The adapter and its callers share one ArrayList: the constructor
 * list goes to the superclass and is also kept as favoriteItems and items2, so clearing or
 * appending through any of them changes the same rows. Callers call startLoading, then pass each
 * page to addAll, which calls hideLoading before addItems. onCreateViewHolder picks a holder by
 * view type, and ItemViewHolder.setItem fills one row's views and routes its clicks to a
 * FavoriteItemState built for that bind.
 */
package app.favorites

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemViewBinding
import app.databinding.RecyclerItemLoadingBinding
import app.util.setOnSafeClickListener as setClickListener
import app.util.setVisible as setViewVisible
import app.list.ListItem
import app.list.LoadMoreAdapter
import app.util.DateFormatter
import app.util.clearImageLoad
import app.util.getItemName
import app.util.getItemStateLabel
import app.util.getItemStatusDrawable
import app.util.hasItemsAvailable
import app.util.isNullOrEmpty
import app.util.loadCircleImage
import app.util.loadImage
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.payment.Price
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.text.DecimalFormat

/**
 * The cast in the superclass call only widens the element type to nullable; it is an unchecked
 * generic cast, so the same list object is shared with favoriteItems and items2.
 */
class ItemListAdapter(val itemChangedCallback: FavoriteItemCallback, items: ArrayList<ListItem<Item>>) : LoadMoreAdapter<Item>(itemChangedCallback, items as ArrayList<ListItem<Item>?>) {

    /**
     * Read-only view of the same list that favoriteItems holds.
     */
    val items2: List<ListItem<Item>> = items

    /** The rows, all non-null (the loading row holds a null item, not a null row). */
    val favoriteItems: ArrayList<ListItem<Item>> = items

    /** Shows the loading row at the end of the list. */
    fun startLoading() = showLoading()

    /** Empties the list, the loading row included. */
    fun clear() {
        favoriteItems.clear()
        // Clearing the list already removed any loading row, so only the flag is reset here; a
        // full refresh follows because every position changed at once.
        loading = false
        notifyDataSetChanged()
    }

    /** Appends one page of rows after ending the loading row. */
    fun addAll(rows: List<ListItem<Item>>) {
        // hideLoading runs before addItems, so the new page is added only after the loading row
        // has been dealt with.
        hideLoading()
        addItems(rows)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadMoreAdapter.ItemViewHolder {
        // Only two view types are accepted: itemType for data rows and 0 for the loading row; any
        // other value throws IllegalStateException.
        return when (viewType) {
            itemType ->
                ItemViewHolder(
                    ListItemViewBinding.inflate(LayoutInflater.from(parent.context)), itemChangedCallback
                )

            0 ->
                LoadMoreAdapter.LoadingViewHolder(
                    RecyclerItemLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        null,
                        false
                    )
                )

            else ->
                throw IllegalStateException("view not set")
        }
    }


    /**
     * Holder for one favourite row; it keeps the callback so that each bind can build a new
     * FavoriteItemState around it.
     */
    class ItemViewHolder(binding: ListItemViewBinding, val itemChangedCallback: FavoriteItemCallback) :
        LoadMoreAdapter.DataViewHolder<Item>(binding, itemChangedCallback) {

        /**
         * Typed as ViewDataBinding, so setItem must check for ListItemViewBinding to smart-cast
         * back before it can reach the row's views.
         */
        val binding: ViewDataBinding = binding

        /**
         * Does nothing when the row or its item is null, as on the loading row; otherwise every
         * view below is set on each bind, so a recycled holder does not keep values from the row
         * it showed before.
         */
        override fun setItem(listItem: ListItem<Item>?) {
            listItem?.item?.let {
                if (binding is ListItemViewBinding) {
                    // A new state is made on every bind, and both click listeners at the end
                    // capture this instance, so clicks always act on the item bound last.
                    val state = FavoriteItemState(it, binding, itemChangedCallback)
                    val imageUrl = state.item.information.coverPicture.currentUrl
                    // For each of the two image views, clearImageLoad is called before the new
                    // load on that view; the cover uses loadImage and the logo loadCircleImage.
                    clearImageLoad(binding.ivStoreCoverImage)
                    // Hilt's findActivity unwraps the view's context to its Activity; the cast
                    // throws if the result is not an Activity.
                    val activity = FragmentComponentManager.findActivity(binding.root.context) as Activity
                    loadImage(activity, imageUrl, binding.ivStoreCoverImage)
                    clearImageLoad(binding.ivStoreLogo)
                    val logoActivity = FragmentComponentManager.findActivity(binding.root.context) as Activity
                    loadCircleImage(
                        logoActivity,
                        state.item.store.logoPicture.currentUrl,
                        binding.ivStoreLogo
                    )
                    // The store name is hidden when storeNameAndBranch is null or empty, rather
                    // than showing a blank line.
                    if (!state.item.store.storeNameAndBranch.isNullOrEmpty()) {
                        binding.storeName.text = state.item.store.storeNameAndBranch
                        binding.storeName.visibility = View.VISIBLE
                    } else {
                        binding.storeName.visibility = View.GONE
                    }

                    binding.itemName.text = getItemName(binding.root.context, it)
                    binding.itemName.visibility = View.VISIBLE

                    val pickupIntervalModel = it.pickupInterval
                    val itemState = it.itemState
                    val parentView = binding.root
                    val pickupTime = binding.pickupTime
                    pickupTime.visibility = View.VISIBLE
                    // Example: an item that is not INACTIVE_TODAY and whose interval starts today
                    // gets the "today" string filled with formatPickupTime; a start tomorrow uses
                    // the "tomorrow" string; any other day uses formatPickupInterval with true.
                    // INACTIVE_TODAY, or a missing start or end, shows the closed label.
                    if (itemState != ItemState.INACTIVE_TODAY && pickupIntervalModel.intervalStart != null &&
                        pickupIntervalModel.intervalEnd != null
                    ) {
                        pickupTime.text = if (DateFormatter.isToday(pickupIntervalModel.intervalStart!!)) {
                            parentView.context.getString(R.string.discover_pickup_time_today)
                                .format(DateFormatter.formatPickupTime(parentView.context, pickupIntervalModel))
                        } else if (DateFormatter.isTomorrow(pickupIntervalModel.intervalStart!!)) {
                            parentView.context.getString(R.string.discover_pickup_time_tomorrow)
                                .format(DateFormatter.formatPickupTime(parentView.context, pickupIntervalModel))
                        } else {
                            DateFormatter.formatPickupInterval(parentView.context, pickupIntervalModel, itemState, true)
                        }
                    } else {
                        pickupTime.text = parentView.context.getString(R.string.store_item_label_closed)
                    }
                    // The colour is chosen by isPast on the start alone, whichever text branch ran
                    // above: neutral_80 when it returns true, primary_30 otherwise.
                    val colorValue =
                        if (DateFormatter.isPast(pickupIntervalModel.intervalStart)) R.color.neutral_80 else R.color.primary_30
                    val color = ContextCompat.getColor(pickupTime.context, colorValue)
                    pickupTime.setTextColor(color)

                    // Price text is primary_30 when hasItemsAvailable is true and neutral_60
                    // otherwise; the same test sets the row's alpha further down.
                    binding.itemPrice.text = FavouritesWidgetHelper.formatPrice(state.item.information.displayPrice, 1)
                    val hasAnyItem = it.hasItemsAvailable()
                    val itemCount = when (hasAnyItem) {
                        true -> R.color.primary_30
                        else -> R.color.neutral_60
                    }
                    val colorBG: Int = ContextCompat.getColor(binding.root.context, itemCount)
                    binding.itemPrice.setTextColor(colorBG)

                    binding.favIcon.updateFavoriteIcon(it.favorite, false, false)
                    binding.lastChanceLabel.visibility = if (it.isLastChange) View.VISIBLE else View.GONE
                    // A start that is set and not past replaces the state label with the
                    // collection date, formatted by parseDate and formatDate; in every other case
                    // getItemStateLabel fills the status text.
                    if (it.pickupInterval.intervalStart != null &&
                        !DateFormatter.isPast(
                            it.pickupInterval.intervalStart
                        )
                    ) {
                        val mDate =
                            it.pickupInterval.intervalStart
                        val valueInCurrentTimeZone =
                            mDate
                        val parseDate = DateFormatter.parseDate(valueInCurrentTimeZone)
                        val newText =
                            binding.root.context.getString(R.string.discover_bucket_collection_in_certain_date)
                                .format(DateFormatter.formatDate(parseDate))
                        binding.itemStatus.text = newText
                    } else {
                        binding.itemStatus.text = getItemStateLabel(binding.root.context, it, false)
                    }

                    binding.itemStatusBackground.background = getItemStatusDrawable(binding.root.context, it, false)

                    if (it.itemIsNew) {
                        binding.newItemLabel.visibility = View.VISIBLE
                    } else {
                        binding.newItemLabel.visibility = View.GONE
                    }


                    // The original price is shown, struck through, only when displayValue is set
                    // and its minorUnits is not 0. The strike-through flag is only added, never
                    // removed, and the view is GONE in both other branches.
                    if (it.information.displayValue != null) {
                        if ((it.information.displayValue as Price).minorUnits != 0) {
                            binding.originalPrice.text = FavouritesWidgetHelper.formatPrice(it.information.displayValue, 1)
                            binding.originalPrice.visibility = View.VISIBLE
                            binding.originalPrice.paintFlags =
                                binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            binding.originalPrice.visibility = View.GONE
                        }
                    } else {
                        binding.originalPrice.visibility = View.GONE
                    }

                    // Rows with no items available are dimmed to 0.4 on both the cover image and
                    // the content; otherwise both are fully opaque.
                    val alpha: Float = if (it.hasItemsAvailable()) {
                        1f
                    } else {
                        0.4f
                    }
                    binding.ivStoreCoverImage.alpha = alpha
                    binding.itemContent.alpha = alpha

                    // The distance text is always set, but a distance of exactly 0.0 hides the
                    // view.
                    val distanceText: String = FavouritesWidgetHelper.formatDistance(it.distance)
                    binding.distance.text = distanceText

                    when (it.distance) {
                        0.0 -> binding.distance.setViewVisible(false)
                        else -> binding.distance.setViewVisible(true)
                    }
                    if (it.information.averageOverallRating != null) {
                        binding.itemRating.setViewVisible(true)
                        binding.ratingIcon.setViewVisible(true)
                        binding.distanceSeparator.setViewVisible(true)
                        binding.space.setViewVisible(true)
                        // The pattern "#.0" always keeps one decimal and needs no leading zero: 4
                        // becomes "4.0" and 0.5 becomes ".5".
                        val ratingText = DecimalFormat("#.0").format(it.information.averageOverallRating!!.rating)
                        binding.itemRating.text = ratingText
                        when (it.distance) {
                            0.0 -> {
                                binding.distanceSeparator.setViewVisible(false)
                                binding.space.setViewVisible(false)
                            }
                            else -> {
                                binding.distanceSeparator.setViewVisible(true)
                                binding.space.setViewVisible(true)
                            }
                        }
                    } else {
                        binding.itemRating.setViewVisible(false)
                        binding.ratingIcon.setViewVisible(false)
                        binding.distanceSeparator.setViewVisible(false)
                        binding.space.setViewVisible(false)
                    }
                    // The heart click goes to the state built in this bind.
                    binding.favIcon.setClickListener {
                        state.handleFavoriteAction()
                    }

                    // The spoken description joins seven parts, each followed by "... ": store,
                    // item name, state label, pickup interval, distance, sale price and regular
                    // value. It is built from the item, not from the views, so it includes parts
                    // that are hidden on screen, such as a 0.0 distance or an unset regular value.
                    val contentDescription = StringBuilder()
                    val activeItem = it
                    val view = binding.root
                    val context = view.context

                    // store
                    contentDescription.append(activeItem.store.storeNameAndBranch)
                    contentDescription.append("... ")

                    // item name
                    val itemName = getItemName(context, activeItem)
                    contentDescription.append(itemName)
                    contentDescription.append("... ")

                    // item state label
                    val itemStateLabel = getItemStateLabel(context, activeItem, true)
                    contentDescription.append(itemStateLabel)
                    contentDescription.append("... ")

                    // pickup interval
                    val formattedPickupInterval = DateFormatter.formatPickupInterval(context, activeItem.pickupInterval, activeItem.itemState, false)
                    contentDescription.append(formattedPickupInterval)
                    contentDescription.append("... ")

                    // distance
                    val distance = FavouritesWidgetHelper.formatDistance(activeItem.distance)
                    contentDescription.append(distance)
                    contentDescription.append("... ")

                    // sale price
                    val salePrice = context.getString(R.string.voice_over_sale_price).format(FavouritesWidgetHelper.formatPrice(activeItem.information.displayPrice, 1))
                    contentDescription.append(salePrice)
                    contentDescription.append("... ")

                    // regular value
                    val regularValue = context.getString(R.string.voice_over_regular_value).format(FavouritesWidgetHelper.formatPrice(activeItem.information.displayValue, 1))
                    contentDescription.append(regularValue)
                    contentDescription.append("... ")

                    view.contentDescription = contentDescription.toString()
                    // Tapping anywhere else on the row calls navigate on the state built in this
                    // bind.
                    binding.root.setOnClickListener {
                        state.navigate()
                    }
                }
            }
        }

        fun unbind() {}
    }
}
