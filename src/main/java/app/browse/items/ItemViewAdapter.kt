/*
 * Binds one browse-list row for a single Item. It fills the cover and logo images, the store and
 * item names, the pickup time text and its colour, the price and a struck-through old value, the
 * stock label and badges, the distance and rating, and a spoken description. bindViewHolder casts
 * the holder to ItemViewHolder and writes to every view through parentView. When item is null,
 * only the selected state is applied, so the row keeps whatever an earlier bind left in it. A tap
 * on the favourite icon starts a main-thread coroutine that passes the adapter, the item and the
 * holder to updateFavorite.
 */
package app.browse.items

import android.app.Activity
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.payment.Price
import adapter.BaseItemAdapter
import app.util.setOnSafeClickListener as setClickListener
import app.util.setVisible as setViewVisible
import app.widget.favourites.FavouritesWidgetHelper.formatDistance
import app.widget.favourites.FavouritesWidgetHelper.formatPrice
import app.color.ColorResolver.getColor as resolveColor
import app.util.clearImageLoad
import app.util.formatDate
import app.util.formatPickupInterval
import app.util.formatPickupTime
import app.util.isPast
import app.util.isToday
import app.util.isTomorrow
import app.util.loadImage
import app.util.loadCircleImage
import app.util.isNullOrEmpty
import app.util.getItemName
import app.util.getItemStateLabel
import app.util.getItemStatusDrawable
import app.util.hasItemsAvailable
import app.util.parseDate
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.list_item_view.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ItemViewAdapter(
    val item: Item?,
    val onItemClick: (Item) -> Unit
) : BaseItemAdapter() {

    override fun getType() = R.id.browse_list_item

    override fun getLayoutRes() = R.layout.list_item_view

    override fun createViewHolder(view: View) = ItemViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast throws ClassCastException if the holder did not come from createViewHolder.
        val viewHolder = holder as ItemViewHolder
        // This is set before the null check, so a row still reflects its selection when there is
        // no item to show.
        viewHolder.itemView.isSelected = isSelected

        item?.let {
            val viewItem = it

            val itemCoverPicture = viewItem.information.coverPicture
            // The view is cleared before each load because rows are recycled, so a reused row does
            // not keep the previous item's cover while the new image loads.
            clearImageLoad(viewHolder.parentView.ivStoreCoverImage)
            // findActivity unwraps the view's context to its Activity, and the cast to Activity
            // throws if it finds none.
            loadImage(
                FragmentComponentManager.findActivity(viewHolder.parentView.context) as Activity,
                itemCoverPicture.currentUrl,
                viewHolder.parentView.ivStoreCoverImage
            )

            val logoPicture = viewItem.store.logoPicture
            clearImageLoad(viewHolder.parentView.ivStoreLogo)
            loadCircleImage(
                FragmentComponentManager.findActivity(viewHolder.parentView.context) as Activity,
                logoPicture.currentUrl,
                viewHolder.parentView.ivStoreLogo
            )

            // Both branches set visibility, because a recycled row may have been hidden by an
            // earlier item with no store name.
            if(viewItem.store.storeNameAndBranch.isNullOrEmpty()) {
                viewHolder.parentView.storeName.visibility = View.GONE
            } else {
                viewHolder.parentView.storeName.text =
                    viewItem.store.storeNameAndBranch
                viewHolder.parentView.storeName.visibility = View.VISIBLE
            }
            viewHolder.parentView.itemName.text = getItemName(
                viewHolder.parentView.context,
                viewItem
            )
            viewHolder.parentView.itemName.visibility = View.VISIBLE

            val pickupInterval = viewItem.pickupInterval
            val distance = viewItem.distance
            val itemState = viewItem.itemState

            viewHolder.parentView.tvPickupTimes.visibility = View.VISIBLE
            // The first matching branch wins: INACTIVE_TODAY or a missing start or end shows the
            // closed label; a start today or tomorrow fills the matching template with
            // formatPickupTime; any other date goes to formatPickupInterval. The !! on
            // intervalStart cannot throw, because a null start already took the first branch.
            viewHolder.parentView.tvPickupTimes.text = if (itemState == ItemState.INACTIVE_TODAY
                || pickupInterval.intervalStart == null || pickupInterval.intervalEnd == null
            ) viewHolder.parentView.context.getString(
                R.string.store_item_label_closed
            ) else if (isToday(pickupInterval.intervalStart!!)) {
                String.format(
                    viewHolder.parentView.context.getString(
                        R.string.discover_pickup_time_today
                    ),
                    formatPickupTime(viewHolder.parentView.context, pickupInterval)
                )
            } else if (isTomorrow(pickupInterval.intervalStart!!)) {
                String.format(
                    viewHolder.parentView.context.getString(
                        R.string.discover_pickup_time_tomorrow
                    ),
                    formatPickupTime(viewHolder.parentView.context, pickupInterval)
                )
            } else {
                formatPickupInterval(
                    viewHolder.parentView.context,
                    pickupInterval,
                    itemState,
                    true
                )
            }
            // The colour depends only on whether the start is past, so a closed item with a future
            // start still gets primary_30. isPast is called even when intervalStart is null.
            viewHolder.parentView.tvPickupTimes.setTextColor(
                resolveColor(
                    viewHolder.parentView.tvPickupTimes.context,
                    if (isPast(pickupInterval.intervalStart)) {
                        R.color.neutral_80
                    } else {
                        R.color.primary_30
                    }
                )
            )

            viewHolder.parentView.tvPrice.text = formatPrice(
                viewItem.information.displayPrice,
                1
            )
            // Price text is primary_30 when items are available and neutral_60 when none are,
            // matching the dimming of the cover further down.
            viewHolder.parentView.tvPrice.setTextColor(
                resolveColor(
                    viewHolder.parentView.context,
                    if (viewItem.hasItemsAvailable()
                    ) R.color.primary_30 else R.color.neutral_60
                )
            )

            viewHolder.parentView.favIcon.updateFavoriteIcon(
                viewItem.favorite,
                false,
                false
            )

            // This is the same object as viewItem, checked for null a second time.
            item?.let { selectedItem ->
                viewHolder.parentView.tvStockImage.visibility =
                    if (selectedItem.isLastChange) View.VISIBLE else View.GONE
                // A start that is still in the future shows the collection date. A null or past
                // start shows the item state label instead.
                if (selectedItem.pickupInterval.intervalStart != null && !isPast(selectedItem.pickupInterval.intervalStart)) {
                    viewHolder.parentView.tvStockText.text =
                        String.format(
                            viewHolder.parentView.context.getString(R.string.discover_bucket_collection_in_certain_date),
                            formatDate(parseDate(selectedItem.pickupInterval.intervalStart))
                        )
                } else {
                    viewHolder.parentView.tvStockText.text = getItemStateLabel(
                        viewHolder.parentView.context,
                        selectedItem,
                        false
                    )
                }

                // The stock background is picked by getItemStatusDrawable from the item, so it
                // changes along with the label above.
                viewHolder.parentView.stockLayout.background = getItemStatusDrawable(
                    viewHolder.parentView.context,
                    viewItem,
                    false
                )
            }

            val isNew = viewItem.itemIsNew
            viewHolder.parentView.tvNew.visibility =
                if (isNew) View.VISIBLE else View.GONE

            // The old value is shown only when displayValue exists and its minorUnits is non-zero.
            // The strike-through flag is OR-ed into the existing paint flags, and the else branch
            // only hides the view.
            if (viewItem.information.displayValue != null &&
                (viewItem.information.displayValue as Price).minorUnits != 0) {
                viewHolder.parentView.tvOldPrice.visibility = View.VISIBLE
                viewHolder.parentView.tvOldPrice.text = formatPrice(
                    viewItem.information.displayValue,
                    1
                )
                viewHolder.parentView.tvOldPrice.paintFlags =
                    viewHolder.parentView.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                viewHolder.parentView.tvOldPrice.visibility = View.GONE
            }

            // Unavailable items dim the cover and gradient to 0.4. Both values are written on
            // every bind, so a recycled row does not keep an earlier dimming.
            viewHolder.parentView.ivStoreCoverImage.alpha =
                if (viewItem.hasItemsAvailable()) 1f else 0.4f
            viewHolder.parentView.gradient.alpha =
                if (viewItem.hasItemsAvailable()) 1f else 0.4f

            // The text is set even when the distance is hidden below.
            viewHolder.parentView.distance.text = formatDistance(distance)
            // Only an exact 0.0 hides the distance; any other value, however small, shows it.
            if(distance == 0.0) {
                viewHolder.parentView.distance.setViewVisible(false)
            } else {
                viewHolder.parentView.distance.setViewVisible(true)
            }

            // With a rating, the separator and space are first shown and then hidden again when
            // the distance is 0.0. They therefore appear only between a rating and a visible
            // distance, and with no rating all four views are hidden.
            if(viewItem.information.averageOverallRating != null) {
                viewHolder.parentView.itemRating.setViewVisible(true)
                viewHolder.parentView.ratingIcon.setViewVisible(true)
                viewHolder.parentView.distanceSeparator.setViewVisible(true)
                viewHolder.parentView.space.setViewVisible(true)

                // "#.0" always keeps one decimal and drops a leading zero, using DecimalFormat's
                // default HALF_EVEN rounding: 4.25 gives "4.2", 4 gives "4.0" and 0.5 gives ".5".
                // The !! holds because of the null check above.
                viewHolder.parentView.itemRating.text = DecimalFormat("#.0").format(viewItem.information.averageOverallRating!!.rating)

                if(distance == 0.0) {
                    viewHolder.parentView.distanceSeparator.setViewVisible(false)
                    viewHolder.parentView.space.setViewVisible(false)

                } else {
                    viewHolder.parentView.distanceSeparator.setViewVisible(true)
                    viewHolder.parentView.space.setViewVisible(true)

                }

            } else {
                viewHolder.parentView.itemRating.setViewVisible(false)
                viewHolder.parentView.ratingIcon.setViewVisible(false)
                viewHolder.parentView.distanceSeparator.setViewVisible(false)
                viewHolder.parentView.space.setViewVisible(false)
            }

            // The item is read again at click time. The update runs on GlobalScope, so it is not
            // cancelled when the row is recycled or the screen closes.
            // It runs on the main thread, as it ends by updating the row's views.
            viewHolder.parentView.favIcon.setClickListener {
                    // item is a val that this branch has already seen as non-null, so the !! does
                    // not throw here.
                    val item = item!!
                    // This logs at error level on every tap.
                    Timber.e("updateFavorite()     item.name = ${item.displayName}")

                    GlobalScope.launch(Dispatchers.Main) {
                        updateFavorite(
                            this@ItemViewAdapter,
                            item,
                            viewHolder)
                    }
            }

            // This is set last, from the same item, so screen readers get one combined description
            // of the row.
            viewHolder.parentView.contentDescription = getVoiceOverDescription(viewHolder, viewItem)
        }
    }

    /**
     * The holder keeps only the root view. All child views are looked up from parentView during
     * bind.
     */
    class ItemViewHolder(val parentView: View) : RecyclerView.ViewHolder(parentView)

    /**
     * Joins the store name, item name, state label, pickup interval, distance, sale price and
     * regular value, each followed by "... ". A null store name becomes an empty part, and a null
     * item gives an empty string. The distance and regular value are spoken even when the row
     * hides them, for example a distance of 0.0.
     */
    private fun getVoiceOverDescription(
        viewHolder: ItemViewHolder,
        viewItem: Item?
    ): String {
        val appResources = viewHolder.parentView.context
        return if (viewItem == null) {
            ""
        } else
            "${viewItem.store.storeNameAndBranch ?: ""}... " +
                    "${getItemName(appResources, viewItem)}... " +
                    "${getItemStateLabel(appResources, viewItem, true)}... " +
                    "${formatPickupInterval(
                        appResources,
                        viewItem.pickupInterval,
                        viewItem.itemState,
                        false
                    )}... " +
                    "${formatDistance(viewItem.distance)}... " +
                    "${String.format(
                        viewHolder.parentView.context.getString(R.string.voice_over_sale_price),
                        formatPrice(viewItem.information.displayPrice, 1)
                    )}... " +
                    String.format(
                        viewHolder.parentView.context.getString(R.string.voice_over_regular_value),
                        formatPrice(
                            viewItem.information.displayValue,
                            1
                        )
                    ) + "... "
    }
}
