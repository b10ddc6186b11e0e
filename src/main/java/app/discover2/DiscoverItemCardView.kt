/*
 * Draws an Item onto the inflated list_item_view each time item is assigned: the base class stores
 * the value first, then each view is fetched through findCachedViewById, so repeated binds of a
 * recycled card reuse the same lookups. The heart's click is wired once at construction but reads
 * favoriteOnClickLister only when tapped, so the adapter's holder can set that lambda afterwards.
 */
package app.discover2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.DiscoverItem
import app.util.clearImageLoad
import app.util.formatPickupInterval
import app.util.getItemName
import app.util.hasItemsAvailable
import app.util.isNullOrEmpty
import app.util.loadCircleImage
import app.util.loadImage
import app.widget.favourites.FavouritesWidgetHelper
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The item card of the discover rows and item lists (list_item_view): cover and logo, store and
 * item name, pickup window, distance, price and the favourite heart, whose tap runs
 * [favoriteOnClickLister].
 */
class DiscoverItemCardView(context: Context) : DiscoverItemView(context, null, 0) {

    init {
        inflate(context, R.layout.list_item_view, this)
        itemContainer = findCachedViewById(R.id.cvStore)
        // A layout without favIcon simply gets no heart listener, because of the safe call.
        findCachedViewById(R.id.favIcon)?.setOnClickListener { favoriteOnClickLister?.invoke() }
    }

    override var item: DiscoverItem?
        get() = super.item
        set(value) {
            super.item = value
            // Only items are drawn; anything else leaves the card as it was.
            val item = value as? Item ?: return
            // The image loaders take an Activity; the cast throws if the card's context does not
            // resolve to one.
            val activity = FragmentComponentManager.findActivity(context) as Activity

            val cover = findCachedViewById(R.id.ivStoreCoverImage) as ImageView
            // The same card is reused for other items by the adapters, so each image slot is
            // cleared before its new load.
            clearImageLoad(cover)
            loadImage(activity, item.information.coverPicture.currentUrl, cover)
            val logo = findCachedViewById(R.id.ivStoreLogo) as ImageView
            clearImageLoad(logo)
            loadCircleImage(activity, item.store.logoPicture.currentUrl, logo)

            val storeName = findCachedViewById(R.id.storeName) as TextView
            storeName.text = item.store.storeNameAndBranch
            // An empty or null store name collapses its line rather than leaving a blank gap above
            // the item name.
            storeName.visibility = if (isNullOrEmpty(item.store.storeNameAndBranch)) View.GONE else View.VISIBLE
            (findCachedViewById(R.id.itemName) as TextView).text = getItemName(context, item)
            (findCachedViewById(R.id.tvPickupTimes) as TextView).text =
                formatPickupInterval(context, item.pickupInterval, item.itemState, false)
            (findCachedViewById(R.id.distance) as TextView).text = FavouritesWidgetHelper.formatDistance(item.distance)

            val price = findCachedViewById(R.id.tvPrice) as TextView
            price.text = FavouritesWidgetHelper.formatPrice(item.information.displayPrice, 1)
            // Sold-out cards show their price muted.
            price.setTextColor(
                ContextCompat.getColor(context, if (item.hasItemsAvailable()) R.color.primary_30 else R.color.neutral_60)
            )

            (findCachedViewById(R.id.favIcon) as FavoriteIconView).updateFavoriteIcon(item.favorite, false, false)
        }
}
