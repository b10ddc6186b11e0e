/*
 * Shows manufacturer item cards in a RecyclerView that builds on LoadMoreAdapter, with view type 0
 * as the loading row. onCreateViewHolder picks the layout by view type. onBindViewHolder first
 * sets two per-row flags on ItemViewHolder and then calls setItem, which reads those flags while
 * it fills the card. Card taps reach itemChangedCallback.onItemClicked, whose default forwards to
 * onItemDetailsRequested. Taps on the tooltip layout call onListChanged.
 */
package app.manufacturer

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.f0_2
import androidx.databinding.DataBindingUtil
import app.databinding.LoadingBindingBase
import app.databinding.OrderDetailBindingBase
import app.list.ListItem
import app.list.LoadMoreAdapter
import app.data.local.UserDataManager
import app.util.DateFormatter
import app.util.clearImageLoad
import app.util.getItemName
import app.util.getItemStateLabel
import app.util.getItemStatusDrawable
import app.util.hasItemsAvailable
import app.util.loadCircleImage
import app.util.loadImage
import app.widget.favourites.FavouritesWidgetHelper
import colors.ColorResolver
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.payment.Price
import dagger.hilt.android.internal.managers.FragmentComponentManager
import holders.ItemBinding
import app.itemview.logoPicture
import settings.AppSettings2

class ManufacturerItemsAdapter(val itemChangedCallback: ItemChangedCallback, items: ArrayList<ListItem<Item>?>) : LoadMoreAdapter<Item>(itemChangedCallback, items) {

    /**
     * Holds the constructor's list; onBindViewHolder reads rows and the size from it.
     */
    val itemList: List<ListItem<Item>?>? = items
    /**
     * When true, the last row of a list with fewer than 3 rows shows the extra content view.
     */
    var showAdditionalContent = false

    /** Set once the last page has been added; no further pages are requested. */
    var endReached = false

    /** Removes every row, the loading row included. */
    fun clear() {
        // The double-bang throws if the base list is null; the loading flag is reset together with
        // the rows.
        items!!.clear()
        loading = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadMoreAdapter.ItemViewHolder {
        val viewHolder: LoadMoreAdapter.ItemViewHolder
        // itemType comes from LoadMoreAdapter; type 0 is the loading row, and any other type
        // throws below.
        if (viewType == itemType) {
            val binding: OrderDetailBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_manufacturer, null, false, null)
            viewHolder = ItemViewHolder(binding, itemChangedCallback)
        } else if (viewType == 0) {
            val binding: LoadingBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_loading, null, false, null)
            viewHolder = LoadMoreAdapter.LoadingViewHolder(binding)
        } else {
            throw IllegalStateException("view not set")
        }
        return viewHolder
    }

    /**
     * The flags must be set before setItem, because setItem reads them to decide what is visible.
     */
    override fun onBindViewHolder(holder: LoadMoreAdapter.ItemViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == itemType) {
            val item = itemList?.get(position)?.item
            (holder as ItemViewHolder).isFirstItem = position == 0
            // Example: with 2 rows, position 1 and showAdditionalContent true, this is true; with
            // 3 rows it is false at every position.
            holder.showAdditionalContentAfterLastItem = itemList != null && position == itemList.size - 1 && itemList.size < 3 && showAdditionalContent
            (holder as ItemViewHolder).setItem(itemList?.get(position))
        } else if (viewType == 0) {
            // Loading rows have no data and are bound through bindItem.
            holder.bindItem()
        }
    }

    /**
     * Binds one manufacturer item into the list_item_manufacturer layout; holders are reused, so
     * every bind sets each view's visibility again.
     */
    class ItemViewHolder(val binding: OrderDetailBindingBase, val itemChangedCallback: ItemChangedCallback) : LoadMoreAdapter.DataViewHolder<Item>(binding, itemChangedCallback) {
        /** The row is the list's first (it carries the tooltip); set on each bind. */
        var isFirstItem = false

        /** The row is the last of a list shorter than 3 rows and more content follows it. */
        var showAdditionalContentAfterLastItem = false

        /**
         * Data rows are filled in setItem; nothing is done here.
         */
        override fun bindItem() {
        }

        /**
         * A null item hides the card and shows the count view and the tooltip layout instead.
         */
        override fun setItem(listItem: ListItem<Item>?) {
            val item = listItem?.item
            val itemBinding = ItemBinding(item, binding, itemChangedCallback)
            val binding = itemBinding.binding

            val header = binding.root.resources.getString(R.string.mnu_item_about_header)
            val tooltipBody2 = binding.root.resources.getString(R.string.mnu_tooltip_body_v2)
            val builder = SpannableStringBuilder("$header $tooltipBody2")
            val fontStyle = StyleSpan(Typeface.BOLD)
            // The bold span covers the first four characters of the joined text, that is of the
            // header.
            builder.setSpan(fontStyle, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tooltipView.text = builder

            if (item != null) {
                val coverUrl = item.information.coverPicture.currentUrl
                // Holders are reused across positions, so the image view is cleared on each bind
                // before the new load.
                clearImageLoad(binding.ivStoreCoverImage)
                // findActivity unwraps Hilt's fragment context wrapper to reach the hosting
                // Activity that the image loader is given.
                val activity1: Activity = FragmentComponentManager.findActivity(binding.root.context) as Activity
                loadImage(activity1, coverUrl, binding.ivStoreCoverImage)

                val logoUrl = item.logoPicture.currentUrl
                clearImageLoad(binding.ivStoreLogo)
                val activity2: Activity = FragmentComponentManager.findActivity(binding.root.context) as Activity
                loadCircleImage(activity2, logoUrl, binding.ivStoreLogo)

                binding.dateView.text = getItemName(binding.root.context, item)
                binding.dateView.visibility = View.VISIBLE

                val itemState = item.itemState
                binding.subtitleView.visibility = View.VISIBLE
                // Items in state INACTIVE_TODAY show the closed label; any other state shows the
                // delivery text filled with estimatedDelivery.
                binding.subtitleView.text =
                    if (itemState == ItemState.INACTIVE_TODAY) {
                        binding.root.context.getString(R.string.store_item_label_closed)
                    } else {
                        String.format(
                            binding.root.context.getString(R.string.mnu_delivery_in_x_days),
                            item.information?.manufacturerInformation?.estimatedDelivery
                        )
                    }
                binding.captionView.text = FavouritesWidgetHelper.formatPrice(item.information.displayPrice, 1)
                // The price is drawn in primary_30 when items are available and in neutral_60
                // otherwise.
                binding.captionView.setTextColor(ColorResolver.resolve(binding.root.context, if (hasItemsAvailable(item)) R.color.primary_30 else R.color.neutral_60))
                binding.arrowView.visibility = if (item.isLastChange) View.VISIBLE else View.GONE

                val intervalStart = item.pickupInterval.intervalStart
                // A pickup start on a day other than today shows the collection date; otherwise
                // the footer shows the item's state label.
                if (intervalStart != null && !DateFormatter.isToday(intervalStart)) {
                    binding.footerView.text = String.format(
                        binding.root.context.getString(R.string.discover_bucket_collection_in_certain_date),
                        DateFormatter.formatDate(DateFormatter.toMillis(intervalStart))
                    )
                } else if (DateUtils.isToday(DateFormatter.toMillis(intervalStart) + 86400000L)) {
                    // 86400000 ms is one day
                    binding.footerView.text = getItemStateLabel(binding.root.context, item, false)
                } else {
                    binding.footerView.text = getItemStateLabel(binding.root.context, item, false)
                }
                // The background of the action area follows the item's status.
                binding.actionLayout.background = getItemStatusDrawable(binding.root.context, item, false)

                binding.labelView.visibility = if (item.itemIsNew) View.VISIBLE else View.GONE

                // The original value is hidden when it is missing or zero; for example, minorUnits
                // 0 hides it, while 1500 shows it struck through.
                if (item.information.displayValue == null || (item.information.displayValue as Price).minorUnits == 0) {
                    binding.valueView.visibility = View.GONE
                } else {
                    binding.valueView.visibility = View.VISIBLE
                    binding.valueView.text = FavouritesWidgetHelper.formatPrice(item.information.displayValue, 1)
                    // The flag is ORed in so the existing paint flags are kept.
                    binding.valueView.paintFlags = binding.valueView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // When no items are available, the cover, info, image and price views are dimmed
                // to 40% opacity.
                binding.ivStoreCoverImage.alpha = if (hasItemsAvailable(item)) 1f else 0.4f
                binding.infoLayout.alpha = if (hasItemsAvailable(item)) 1f else 0.4f
                binding.imageView.alpha = if (hasItemsAvailable(item)) 1f else 0.4f
                binding.priceView.alpha = if (hasItemsAvailable(item)) 1f else 0.4f

                val context = binding.root.context
                // The spoken description joins store name and branch, item name, state label,
                // pickup time, distance, sale price and regular value, each followed by "... ".
                binding.root.contentDescription = StringBuilder().apply {
                    item.store.let { store ->
                        append(store.storeNameAndBranch)
                        append("... ")
                        append(getItemName(context, item))
                        append("... ")
                        append(getItemStateLabel(context, item, true))
                        append("... ")
                        append(DateFormatter.formatPickupTime(context, item.pickupInterval, itemState, false))
                        append("... ")
                        append(FavouritesWidgetHelper.formatDistance(item.distance))
                        append("... ")
                        append(
                            String.format(
                                context.getString(R.string.voice_over_sale_price),
                                FavouritesWidgetHelper.formatPrice(item.information.displayPrice, 1)
                            )
                        )
                        append("... ")
                        append(
                            String.format(
                                context.getString(R.string.voice_over_regular_value),
                                FavouritesWidgetHelper.formatPrice(item.information.displayValue, 1)
                            )
                        )
                        append("... ")
                    }
                }.toString()

                binding.cardView.visibility = View.VISIBLE
                // The tap goes through onItemClicked, which by default calls
                // onItemDetailsRequested with the item.
                binding.cardView.setOnClickListener { itemChangedCallback.onItemClicked(item) }
                // The flag was set in onBindViewHolder, so only the last row of a short list shows
                // this view.
                binding.countView.visibility = if (showAdditionalContentAfterLastItem) View.VISIBLE else View.GONE
                // The tooltip shows only on the first row, and only when the call with the current
                // user's id and the setting key returns true.
                if (isFirstItem && f0_2.k(UserDataManager.getUser().userId, "_showManufacturerItemToolTip", AppSettings2.usersettings, true)) {
                    binding.rootLayout.visibility = View.VISIBLE
                } else {
                    binding.rootLayout.visibility = View.GONE
                }
            } else {
                // No item: the card is hidden and the count view and tooltip layout are shown.
                binding.cardView.visibility = View.GONE
                binding.countView.visibility = View.VISIBLE
                binding.rootLayout.visibility = View.VISIBLE
            }
            // Set for rows with and without an item; a tap tells the callback that the list
            // changed.
            binding.rootLayout.setOnClickListener { itemBinding.callback.onListChanged() }
        }
    }
}
