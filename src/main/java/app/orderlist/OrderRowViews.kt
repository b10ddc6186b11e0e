package app.orderlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.databinding.OrderItemBindingBase

// The order row's views (layout order_list_item_new) under the names the list adapter uses.

internal val OrderItemBindingBase.star1: ImageView get() = starOneIcon
internal val OrderItemBindingBase.star2: ImageView get() = starTwoIcon
internal val OrderItemBindingBase.star3: ImageView get() = starThreeIcon
internal val OrderItemBindingBase.star4: ImageView get() = starFourIcon
internal val OrderItemBindingBase.star5: ImageView get() = starFiveIcon

/** The row's title: the store (or, for manufacturer orders, the item) name. */
internal val OrderItemBindingBase.orderTitle: TextView get() = storeNameView
internal val OrderItemBindingBase.ivStoreLogo: ImageView get() = storeLogo
internal val OrderItemBindingBase.datePurchased: TextView get() = purchaseDateView
internal val OrderItemBindingBase.statusIcon: ImageView get() = orderStatusIcon

/** The collection window line of a pending order. */
internal val OrderItemBindingBase.collectDate: TextView get() = collectionTimeView
internal val OrderItemBindingBase.collectInfo: View get() = collectionTimeView

/** "Collection not confirmed", shown for unredeemed orders. */
internal val OrderItemBindingBase.cancelledDate: TextView get() = collectionNotConfirmedView

/** "Not collected", shown for orders marked not collected. */
internal val OrderItemBindingBase.unredeemedInfo: TextView get() = notCollectedView
internal val OrderItemBindingBase.rating: View get() = ratingLayout

/** The clickable card of the row. */
internal val OrderItemBindingBase.content: CardView get() = orderCard

/** The month row's saved-bags count. */
internal val app.databinding.MonthlyOrdersBaseBinding.tvMagicBagsSaved: TextView get() = magicBagsSavedText
