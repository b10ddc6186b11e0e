package app.itemview

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.databinding.ItemDetailBinding
import app.ui.itemcards.ItemBaseView
import app.ui.itemcards.ItemDetailCallbacks
import app.util.DateFormatter
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.PickupInterval
import app.model.DiscoverItem

// The item screen's helpers name the views of item_view_view by what they show. Each name below is
// the layout view it stands for (ItemDetailBinding holds them under the layout's ids).

/** bottomStatus: the state label that slides with the bottom bar. */
val ItemDetailBinding.titleText: TextView get() = bottomStatus
/** bottomNav: the bottom bar with the reserve button. */
val ItemDetailBinding.headerLayout: LinearLayout get() = bottomNav
/** fomoTimer: the "reserve within mm:ss" countdown over the bottom bar. */
val ItemDetailBinding.priceText: TextView get() = fomoTimer
/** fomoLayout: the countdown's strip. */
val ItemDetailBinding.storeLayout: RelativeLayout get() = fomoLayout
/** coverImage: the cover photo, dimmed when nothing can be bought. */
val ItemDetailBinding.badgeImage: ImageView get() = coverImage
/** status: the pickup day / state label on the cover. */
val ItemDetailBinding.originalPriceText: TextView get() = status
/** storeName: the store name on the cover. */
val ItemDetailBinding.salePriceText: TextView get() = storeName
/** tvStoreNameTop: the store name in the collapsed top bar. */
val ItemDetailBinding.extraInfoText: TextView get() = tvStoreNameTop
val ItemDetailBinding.nameText: TextView get() = itemName
val ItemDetailBinding.displayPriceText: TextView get() = tvPrice
val ItemDetailBinding.ratingText: TextView get() = itemRating
val ItemDetailBinding.ratingCountText: TextView get() = itemRatingCount
val ItemDetailBinding.pickupDateText: TextView get() = pickupTime
val ItemDetailBinding.rootLayout: MotionLayout get() = root
val ItemDetailBinding.packagingModule: PackagingInfoModuleView get() = packagingView
val ItemDetailBinding.nearbyStoresExpModule: NearByStoresModuleViewExp get() = nearByStoresExpView
/** closeNearByStores: the close button of the nearby-stores sheet. */
val ItemDetailBinding.iconImage: ImageView get() = closeNearByStores

/** Shows the "added to favourites" bar. */
fun MessageBarView.show() = showFavoriteAddedAnimation()

/** Sets the heart to [isActive] (animated when asked) and refreshes the widgets when asked. */
fun FavoriteIconView.setFavorite(isActive: Boolean, animate: Boolean, updateWidget: Boolean) =
    updateFavoriteIcon(isActive, animate, updateWidget)

fun ItemBaseView.setItem(item: Item) {
    this.item = item
}

fun SoldOutStateModuleView.setOnFavoriteClick(listener: (Item) -> Unit) {
    onFavoriteClick = listener
}

fun NearByStoresModuleView.setOnFavoriteClick(listener: (DiscoverItem) -> Unit) {
    onFavoriteClick = listener
}

fun NearByStoresModuleViewExp.setOnFavoriteClick(listener: (DiscoverItem) -> Unit) {
    onFavoriteClick = listener
}

fun PackagingInfoModuleView.bind(item: Item, callbacks: ItemDetailCallbacks?) = bindItem(item, callbacks)

/** The pickup day: "Today", "Tomorrow" or its date. */
fun DateFormatter.relativeDateLabel(context: Context, date: String?): String = formatPickupDay(context, date)

/** The pickup's start and end times, e.g. "17:30 - 18:00". */
fun DateFormatter.pickupTimeRangeLabel(context: Context, interval: PickupInterval?, itemState: ItemState?, forReservedItems: Boolean): String =
    formatPickupTime(context, interval, itemState, forReservedItems)

/** The item's own logo picture (an empty picture when the server sent none). */
val Item.logoPicture: com.app.tgtg.model.remote.item.Picture get() = information.logoPicture
