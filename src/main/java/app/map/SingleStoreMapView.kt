/*
 * Map list card for one store's items. Setting item binds the store logo and name. For several
 * items it then shows a various-options label; for one item it shows the pickup time, stock badge
 * and item name. A click opens a store preview sheet for several items or the item detail for one.
 * The screen name depends on an experiment flag. Views are looked up once by id and cached.
 */
package app.map

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnSafeClickListener as setClickHandler
import app.map.dialog.StorePreviewBottomSheet
import app.util.DateFormatter
import app.util.FeatureExperiments
import app.util.clearImageLoad
import app.util.getItemName
import app.util.getStockIcon
import app.util.getStockLabel
import app.util.loadCircleImage
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import dagger.hilt.android.internal.managers.FragmentComponentManager
import qa.AppSettings2
import qa.MessageClickHandler
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class SingleStoreMapView(context: Context) : BaseStoreView(context) {
    /**
     * Id-to-view cache filled by getCachedView, so each lookup by id runs only once per view.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        inflate(context, R.layout.item_list_map_single_store, this)
        // RecyclerView layout params, wrap-content width and match-parent height, so the card
        // sizes correctly as a RecyclerView child.
        this.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Filled in by the base class's injection. It is only read in the click handler, which runs
     * after construction.
     */
    @Inject
    lateinit var experimentManager: FeatureExperiments

    /**
     * The setter needs a non-null, non-empty list: the cast fails on null and value[0] fails on an
     * empty list.
     */
    override var item: List<Item>?
        get() = super.item
        set(value) {
            // The base property is stored first, so the getter returns the new list.
            super.item = value
            value as List<Item>
            gravity = Gravity.NO_GRAVITY

            (getCachedView(R.id.logo) as ImageView).apply {
                clearImageLoad(this)

                // The view's context may be a Hilt wrapper, so findActivity unwraps it to the
                // Activity the image loader needs.
                loadCircleImage(
                    activity = FragmentComponentManager.findActivity(this@SingleStoreMapView.context) as Activity,
                    str = value[0].store.logoPicture.currentUrl,
                    imageView = this
                )
            }
            (getCachedView(R.id.storeName) as TextView).text =
                value[0].store.storeNameAndBranch

            // Several items: pickup info and stock badge are hidden, and the name shows a generic
            // label. The single-item branch makes itemInfo and itemName visible again, so a reused
            // card switches cleanly between the two modes.
            if (value.size > 1) {
                (getCachedView(R.id.itemInfo) as TextView).visibility = View.GONE
                (getCachedView(R.id.stockIcon) as TextView).visibility = View.GONE
                (getCachedView(R.id.itemName) as TextView).text =
                    context.getString(R.string.browse_map_various_options)
                (getCachedView(R.id.itemName) as TextView).visibility = View.VISIBLE
            } else {
                // This local shadows the item property and refers only to the first list element.
                val item = value[0]
                (getCachedView(R.id.itemInfo) as TextView).visibility = View.VISIBLE
                val formattedPickup =
                    DateFormatter.formatPickupInterval(context, item.pickupInterval, item.itemState, false)

                // A missing start or end dims the pickup text to neutral_60. A complete interval
                // uses neutral_80.
                if (item.pickupInterval.intervalStart == null || item.pickupInterval.intervalEnd == null) {
                    (getCachedView(R.id.itemInfo) as TextView).setTextColor(
                        ContextCompat.getColor(
                            context, R.color.neutral_60
                        )
                    )
                } else {
                    (getCachedView(R.id.itemInfo) as TextView).setTextColor(
                        ContextCompat.getColor(context, R.color.neutral_80)
                    )
                }

                (getCachedView(R.id.itemInfo) as TextView).text = formattedPickup

                setStockIcon(value[0])

                (getCachedView(R.id.itemName) as TextView).text =
                    getItemName(context, value[0])
                (getCachedView(R.id.itemName) as TextView).visibility = View.VISIBLE

            }

            (getCachedView(R.id.singleItemView) as RelativeLayout).setClickHandler {
                // The lambda captures value, so a click uses the list from the most recent bind of
                // this card.
                if (value.size > 1) {
                    // The store preview gets a new IO scope per click and takes the first item's
                    // store as the store for the whole list.
                    StorePreviewBottomSheet(
                        FragmentComponentManager.findActivity(
                            (getCachedView(R.id.singleItemView) as RelativeLayout).context
                        ) as Activity,
                        origin = null,
                        store = value[0].store,
                        scope = MessageClickHandler.createScope(Dispatchers.IO),
                        source = if (experimentManager.isMtEnabled) "Screen_Map" else "Screen_Browse_Map"
                    ).show()
                } else {
                    // itemId is asserted non-null, so a single item without an id throws when
                    // clicked.
                    AppSettings2.openItemDetail(
                        FragmentComponentManager.findActivity(
                            (getCachedView(R.id.singleItemView) as RelativeLayout).context
                        ) as Activity,
                        value[0].information.itemId!!, null, "MAP", screen = if (experimentManager.isMtEnabled) "Screen_Map" else "Screen_Browse_Map"
                    )
                }
            }
        }

    /**
     * Shows the badge with its label and background when the pickup interval is incomplete, or
     * when it is complete and has started. It hides the badge when a complete interval has not
     * started yet.
     */
    private fun setStockIcon(item: Item) {
        if (item.pickupInterval.intervalStart != null && item.pickupInterval.intervalEnd != null)
            // Example: start and end set with start still in the future gives GONE. A null start
            // skips this check and shows the badge.
            if (DateFormatter.isIntervalStarted(item.pickupInterval.intervalStart)) {
                (getCachedView(R.id.stockIcon) as TextView).visibility =
                    View.VISIBLE
                (getCachedView(R.id.stockIcon) as TextView).text =
                    getStockLabel(context, item)
                (getCachedView(R.id.stockIcon) as TextView).background =
                    getStockIcon(context, item)
            } else {
                (getCachedView(R.id.stockIcon) as TextView).visibility =
                    View.GONE
            }
        else {
            (getCachedView(R.id.stockIcon) as TextView).visibility =
                View.VISIBLE
            (getCachedView(R.id.stockIcon) as TextView).text =
                getStockLabel(context, item)
                (getCachedView(R.id.stockIcon) as TextView).background =
                getStockIcon(context, item)
        }
    }

    /**
     * Cache lookups go through getOrPut, which reruns findViewById whenever the stored value is
     * null.
     */
    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }
}
