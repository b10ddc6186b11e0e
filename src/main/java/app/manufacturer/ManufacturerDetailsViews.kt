package app.manufacturer

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.databinding.ManufacturerItemDetailsBinding
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView
import com.app.tgtg.model.remote.item.response.Item
import app.ui.itemcards.ItemDetailCallbacks

// The manufacturer item screen (manufacturer_item_details) is the item screen's delivery variant.
// Its helpers name the layout's views by what they show; each name below is the view it stands for.

val ManufacturerItemDetailsBinding.backButton: ImageButton get() = ibBackMnu
/** ibShareMnu: the top bar's second button, which opens the delivery explanation here. */
val ManufacturerItemDetailsBinding.infoButton: ImageButton get() = ibShareMnu
val ManufacturerItemDetailsBinding.purchaseButton: Button get() = btnPositiveMnu
/** bottomStatusMnu: the state label over the bottom bar. */
val ManufacturerItemDetailsBinding.tvPurchasableState: TextView get() = bottomStatusMnu
val ManufacturerItemDetailsBinding.headerLayout: TextView get() = bottomStatusMnu
/** coverImageMnu: the cover photo, dimmed when the window closes. */
val ManufacturerItemDetailsBinding.contentLayout: ImageView get() = coverImageMnu
val ManufacturerItemDetailsBinding.headerView: ImageView get() = coverImageMnu
/** statusMnu: the delivery / state label on the cover. */
val ManufacturerItemDetailsBinding.tvPickupTimeV2: TextView get() = statusMnu
val ManufacturerItemDetailsBinding.closeButton: TextView get() = statusMnu
val ManufacturerItemDetailsBinding.statusLabel: TextView get() = statusMnu
/** itemNameTvMnu / itemNameTopTvMnu: the item name on the cover and in the collapsed top bar. */
val ManufacturerItemDetailsBinding.tvStoreNameAndBranch1: TextView get() = itemNameTvMnu
val ManufacturerItemDetailsBinding.tvStoreNameAndBranch2: TextView get() = itemNameTopTvMnu
val ManufacturerItemDetailsBinding.tvPickupShop: TextView get() = storeNameTvMnu
val ManufacturerItemDetailsBinding.tvPickupPrice: TextView get() = tvPriceMnu
/** collectTextNormalMnu: the delivery period after the bold "Delivery:" part. */
val ManufacturerItemDetailsBinding.tvDeliveryPeriod2: TextView get() = collectTextNormalMnu
/** fomoLayoutMnu / fomoTimerMnu: the "reserve within mm:ss" strip and its text. */
val ManufacturerItemDetailsBinding.titleView: RelativeLayout get() = fomoLayoutMnu
val ManufacturerItemDetailsBinding.fomoTimerView: TextView get() = fomoTimerMnu
val ManufacturerItemDetailsBinding.layoutPickupInfo: MotionLayout get() = rootLayout
val ManufacturerItemDetailsBinding.cardView: MotionLayout get() = rootLayout
val ManufacturerItemDetailsBinding.loadingAnchor: MotionLayout get() = rootLayout
val ManufacturerItemDetailsBinding.compLocalStoreBadge: DescriptionModuleView get() = descriptionViewMnu
val ManufacturerItemDetailsBinding.compPickupSustainabilityImpact: PackagingInfoModuleView get() = packagingViewMnu
val ManufacturerItemDetailsBinding.listView: ManufacturerItemDetailsBinding get() = this
/** spacerMnu: room kept for the countdown strip. */
val ManufacturerItemDetailsBinding.spacerView: View get() = root.findViewById(R.id.spacerMnu)

fun PackagingInfoModuleView.setUp(item: Item, callbacks: ItemDetailCallbacks?) = bindItem(item, callbacks)

// The item view model's flags under the manufacturer screen's names.

/** The bottom bar's content is shown (the item screen's isRefreshing). */
var ItemViewViewModel.isContentShown: Boolean
    get() = isRefreshing
    set(value) {
        isRefreshing = value
    }
val ItemViewViewModel.isCollapsible: Boolean get() = isRefreshing
/** The item can be bought now (the bottom bar slides up at the end of the motion). */
val ItemViewViewModel.isExpanded: Boolean get() = canPurchase
/** Less than an hour is left to buy: the countdown strip shows. */
val ItemViewViewModel.isFomoEnabled: Boolean get() = isPurchaseSoon
var ItemViewViewModel.isItemAvailable: Boolean
    get() = isAvailable
    set(value) {
        isAvailable = value
    }
