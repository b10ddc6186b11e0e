/*
 * A discover-list card for one store item, built on DiscoverItemView. Setting item casts the
 * DiscoverItem to Item and fills in the logo, names, pickup or state text, price colours, stock
 * badge and an accessibility description. setItemWidth sizes the container from the screen width.
 * The widths and the tablet flag live in companion fields shared by all instances, so whatever is
 * measured first is reused by every later card. The init block must run before setItemWidth,
 * because setItemWidth force-unwraps isTablet.
 */
package ui.store

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.discover2.DiscoverItemView
import discoveritem.DiscoverItem
import res.ColorResolver
import app.util.DateFormatter
import app.util.clearImageLoad
import app.util.dpToPx
import app.util.getItemName
import app.util.getItemStateLabel
import app.util.getStockIcon
import app.util.getStockLabel
import app.util.hasItemsAvailable
import app.util.isNullOrEmpty
import app.util.loadCircleImage
import app.widget.favourites.FavouritesWidgetHelper

class StoreItemView(context: Context) : DiscoverItemView(context, null, 0) {

    /**
     * -1 and null mean not yet computed; the shown code only writes these fields when they are
     * unset, so they stay fixed for the process.
     */
    companion object {
        var fullWidth: Int = -1
        var cardWidth: Int = -1
        var isTablet: Boolean? = null
    }

    init {
        inflate(context, R.layout.store_view_item_view, this)

        itemContainer = findViewById(R.id.clContainer)

        if (isTablet == null) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A device with no phone radio, or with the isTablet resource flag set, counts as a
            // tablet.
            isTablet = telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE || context.resources.getBoolean(R.bool.isTablet)
        }
    }

    private fun setStockIcon(item: Item) {
        // When both interval ends are known and the start falls outside DateFormatter's stock
        // window, the badge is hidden. A missing start or end always shows the badge.
        if (item.pickupInterval.intervalStart != null && item.pickupInterval.intervalEnd != null && !DateFormatter.isWithinStockWindow(item.pickupInterval.intervalStart)) {
            (findCachedViewById(R.id.stockIcon) as TextView).visibility = View.GONE
            return
        }
        (findCachedViewById(R.id.stockIcon) as TextView).visibility = View.VISIBLE
        (findCachedViewById(R.id.stockIcon) as TextView).text = getStockLabel(context, item)
        (findCachedViewById(R.id.stockIcon) as TextView).background = getStockIcon(context, item)
    }

    override var item: DiscoverItem?
        get() = super.item
        set(value) {
            super.item = value
            // Any other DiscoverItem subtype fails this cast, and so does null.
            val item = value as Item

            // The earlier logo load is cleared first, so an empty URL shows a transparent colour
            // rather than a recycled image.
            clearImageLoad(findCachedViewById(R.id.logo) as ImageView)
            if (isNullOrEmpty(item.information.coverPicture.currentUrl)) {
                (findCachedViewById(R.id.logo) as ImageView).setImageResource(android.R.color.transparent)
            } else {
                // findActivity unwraps Hilt's context wrapper to get the hosting Activity that the
                // loader needs.
                loadCircleImage(FragmentComponentManager.findActivity(this@StoreItemView.context) as Activity, item.information.coverPicture.currentUrl, findCachedViewById(R.id.logo) as ImageView)
            }
            (findCachedViewById(R.id.distance) as TextView).text = FavouritesWidgetHelper.formatDistance(item.distance)
            (findCachedViewById(R.id.storeName) as TextView).text = item.store.storeNameAndBranch
            (findCachedViewById(R.id.itemName) as TextView).text = getItemName(context, item)
            (findCachedViewById(R.id.itemName) as TextView).visibility = View.VISIBLE
            var pickupInfo: CharSequence = DateFormatter.formatPickupInterval(context, item.pickupInterval, item.itemState, forReservedItems = false)
            // Sold-out or sales-ended items show a state label instead of the pickup window; the
            // ending-soon stock label is skipped here.
            if (item.itemState == ItemState.SOLD_OUT || item.itemState == ItemState.SALES_ENDED) {
                pickupInfo = getItemStateLabel(context, item, ignoreEndingSoonStockLabel = true)
            }
            (findCachedViewById(R.id.itemInfo) as TextView).text = pickupInfo
            (findCachedViewById(R.id.itemPrice) as TextView).text = FavouritesWidgetHelper.formatPrice(item.information.displayPrice, 1)

            // Available items get neutral_80 for the name and primary_30 for the price; all other
            // items grey both to neutral_60.
            if (item.hasItemsAvailable()) {
                (findCachedViewById(R.id.itemName) as TextView).setTextColor(ColorResolver.getColor(context, R.color.neutral_80))
                (findCachedViewById(R.id.itemPrice) as TextView).setTextColor(ColorResolver.getColor(context, R.color.primary_30))
            } else {
                (findCachedViewById(R.id.itemName) as TextView).setTextColor(ColorResolver.getColor(context, R.color.neutral_60))
                (findCachedViewById(R.id.itemPrice) as TextView).setTextColor(ColorResolver.getColor(context, R.color.neutral_60))
            }

            setStockIcon(item)

            // The description always reads the stock label and the pickup interval, even when the
            // visible text shows a state label or the badge is hidden. Each part is followed by
            // "... ".
            itemContainer?.contentDescription =
                "${item.store.storeNameAndBranch ?: ""}... ${getItemName(context, item)}... ${
                    getStockLabel(context, item)
                }... ${
                    DateFormatter.formatPickupInterval(context, item.pickupInterval, item.itemState, forReservedItems = false)
                }... ${FavouritesWidgetHelper.formatDistance(item.distance)}... ${
                    FavouritesWidgetHelper.formatPrice(item.information.displayPrice, 1)
                }... "
        }

    @Suppress("DEPRECATION")
    fun setItemWidth(isVertical: Boolean) {
        // Phones in vertical mode use the full screen width minus 32dp. Every other case uses a
        // 360dp card, shrunk to the screen width minus 56dp on a phone that is narrower than that.
        // For example, with a 1080px screen at density 3, 56dp is 168px, so screenW is 912px,
        // which is below 1080px, and cardWidth becomes 912px.
        val activity = FragmentComponentManager.findActivity(context) as Activity
        var width: Int = 0
        if (isVertical && !isTablet!!) {
            if (fullWidth == -1) {
                val size = Point()
                activity.windowManager.defaultDisplay.getSize(size)
                width = size.x
                // With a 1080px screen at density 3, this gives 1080 - 96 = 984px.
                fullWidth = (width - 32.dpToPx())
            }
            width = fullWidth
        } else {
            if (cardWidth == -1) {
                val cardW = 360.dpToPx()
                val screenW: Int
                val size = Point()
                activity.windowManager.defaultDisplay.getSize(size)
                width = size.x
                screenW = (width - 56.dpToPx())

                // Tablets skip the shrink and always use 360dp, even on narrow screens.
                if (screenW <= cardW && !isTablet!!) {
                    cardWidth = screenW
                } else {
                    cardWidth = cardW
                }
            }
            width = cardWidth
        }

        // The params object is changed in place and then assigned back, so the container takes the
        // new width.
        val lp = (findCachedViewById(R.id.clContainer) as ConstraintLayout).layoutParams
        lp.width = width
        (findCachedViewById(R.id.clContainer) as ConstraintLayout).layoutParams = lp
    }

}
