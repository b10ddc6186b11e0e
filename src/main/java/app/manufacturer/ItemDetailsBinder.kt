/*
 * Fills the manufacturer item screen from an item, and returns early on a null item so the screen
 * stays as it is. It first chooses between two looks. The available look records the item as
 * available and logs an analytics event. The unavailable look shows the bottom bar and dims the
 * cover. It then writes images, names, pickup label, prices, delivery text, margins and an
 * accessibility description. Last, it binds the local-store badge and the sustainability component
 * to the same item.
 */
package app.manufacturer

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsAction
import app.util.DateFormatter
import app.util.dpToPx
import app.util.getItemName
import app.util.getItemStateLabel
import app.util.getItemStatusDrawable
import app.util.hasItemsAvailable
import app.util.loadCircleImage
import app.util.loadImage
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import logging.Logger2
import app.itemview.logoPicture
import resources.ColorResolver

class ItemDetailsBinder(private val activity: ManufacturerItemDetailsActivity) : Function1<Item?, Unit> {
    override fun invoke(p1: Item?) {
        val item = p1
        if (item == null) return
        with(activity.binding) {
            if (hasItemsAvailable(item)) {
                tvPurchasableState.setText(getItemStateLabel(activity, item, true))
                tvPurchasableState.setBackground(getItemStatusDrawable(activity, item))
                activity.itemViewModel.isItemAvailable = true
                coverImageMnu.setAlpha(1.0f)
                timeInfoLayoutMnu.setVisibility(View.VISIBLE)
                activity.eventTrackingManager.trackEventWithAttribute(AnalyticsAction.CORE_AVAILABLE_PRODUCT_PRESENTED, "Manufacturers_Item", item.store.isManufacturer)
            } else {
                // On the unavailable path it refreshes the purchase button and adds a layout
                // listener on the bottom bar; the cover is dimmed to 40% opacity and the time info
                // is hidden.
                activity.updatePurchaseButton()
                val listener = ScrollOnLayoutListener(bottomNavMnu, this)
                bottomNavMnu.getViewTreeObserver().addOnGlobalLayoutListener(listener)
                bottomNavShadowMnu.setVisibility(View.VISIBLE)
                bottomNavLayoutMnu.setVisibility(View.VISIBLE)
                coverImageMnu.setAlpha(0.4f)
                timeInfoLayoutMnu.setVisibility(View.GONE)
            }
            loadImage(activity, item.information.coverPicture.currentUrl, coverImageMnu)
            loadCircleImage(activity, item.logoPicture.currentUrl, ivStoreLogoMnu)
            tvStoreNameAndBranch1.setText(getItemName(activity, item))
            tvStoreNameAndBranch2.setText(getItemName(activity, item))
            // The dated label is used only when a pickup start is known and is not today, e.g. a
            // start tomorrow is formatted into the collection string. In every other case, a null
            // start included, the state label is used.
            val pickupLabel = if (item.pickupInterval.intervalStart != null && !DateFormatter.isToday(item.pickupInterval.intervalStart))
                String.format(activity.getString(R.string.discover_bucket_collection_in_certain_date), DateFormatter.formatDate(DateFormatter.parseDate(item.pickupInterval.intervalStart)))
            else getItemStateLabel(activity, item, true)
            tvPickupTimeV2.setText(pickupLabel)
            tvPickupTimeV2.setBackground(getItemStatusDrawable(activity, item))
            tvPickupTimeV2.setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4))
            newLabelMnu.setVisibility(if (item.itemIsNew) View.VISIBLE else View.GONE)
            tvPickupShop.setText(item.store.storeNameAndBranch ?: "")
            tvPickupPrice.setText(FavouritesWidgetHelper.formatPrice(item.information.displayPrice, 1))
            // The price colour follows availability: primary when items are available, neutral
            // when they are not.
            tvPickupPrice.setTextColor(ColorResolver.getColor(activity, if (hasItemsAvailable(item)) R.color.primary_30 else R.color.neutral_60))
            with(tvOldPriceMnu) {
                // The old price is shown struck through only when a display value exists and its
                // minor units are not zero; a null value or a value of 0 hides it.
                item.information.displayValue?.let {
                    if (it.minorUnits != 0) {
                        visibility = View.VISIBLE
                        text = FavouritesWidgetHelper.formatPrice(it, 1)
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else visibility = View.GONE
                } ?: run { visibility = View.GONE }
            }
            if (item.itemState == ItemState.INACTIVE_TODAY) {
                tvDeliveryPeriod2.setText(activity.getString(R.string.store_item_label_closed))
                collectTextBoldMnu.setVisibility(View.GONE)
            } else {
                val deliveryDescription = String.format(activity.getString(R.string.mnu_details_delivery_text), item.information.manufacturerInformation?.estimatedDelivery)
                // The formatted text is split at its first colon: the part up to and including the
                // colon goes bold, and the rest goes to the period view. For example, "Delivery:
                // 3-5 days" gives "Delivery:" and " 3-5 days". Without a colon the bold view is
                // hidden.
                if (deliveryDescription.contains(':')) {
                    collectTextBoldMnu.setVisibility(View.VISIBLE)
                    collectTextBoldMnu.setText(deliveryDescription.substring(0, deliveryDescription.indexOf(':') + 1))
                    tvDeliveryPeriod2.setText(deliveryDescription.substring(deliveryDescription.indexOf(':') + 1, deliveryDescription.length))
                } else {
                    collectTextBoldMnu.setVisibility(View.GONE)
                    tvDeliveryPeriod2.setText(deliveryDescription)
                }
            }
            val params = timeInfoLayoutMnu.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are given in dp and converted: 16 left and right, 6 top, 0 bottom.
            params.setMargins(dpToPx(16), dpToPx(6), dpToPx(16), dpToPx(0))
            timeInfoLayoutMnu.layoutParams = params
            // The spoken description comes from the view model's current item, not from the
            // parameter. It joins store, name, state, pickup interval, sale price and regular
            // value with "... ", and becomes a single space when there is no current item.
            val contentDescription = activity.itemViewModel.itemLiveData.value?.let {
                "${it.store.storeNameAndBranch ?: ""}... ${getItemName(activity, it)}... ${getItemStateLabel(activity, it, true)}... ${DateFormatter.formatPickupInterval(activity, it.pickupInterval, it.itemState, false)}... ${String.format(activity.getString(R.string.voice_over_sale_price), FavouritesWidgetHelper.formatPrice(it.information.displayPrice, 1))}... ${String.format(activity.getString(R.string.voice_over_regular_value), FavouritesWidgetHelper.formatPrice(it.information.displayValue, 1))}... ".also {
                    Logger2.instance.log("ItemViewPresenter builder: $it")
                }
            } ?: " "
            layoutPickupInfo.setContentDescription(contentDescription)
            // These are bound last, once the rest of the layout shows this item.
            compLocalStoreBadge.bind(item, activity)
            compPickupSustainabilityImpact.setUp(item, activity)
        }
    }
}
