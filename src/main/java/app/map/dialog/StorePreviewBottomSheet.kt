/*
 * Shows a bottom sheet that previews one store. It opens with a peek height of zero, loads the
 * full store information on the caller's coroutine scope, then fills in the logo, name, branch,
 * distance and item list and half-expands. Loading validates the token and fetches the store; on a
 * 401 it refreshes the token and retries once, and any other failure dismisses the sheet and shows
 * an error. The fetched StoreInformation replaces the one passed in, and the About click reads it
 * later. Items are handed to ItemListAdapter with available ones first, together with the index
 * where the sold-out ones begin.
 */
package app.map.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.remote.api.ApiClient
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.isHttpError
import app.util.isNotNullOrEmpty
import app.util.setOnSafeClickListener as setOnClick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.AppSettings2
import app.data.local.LocationChecker
import app.data.local.UserDataManager
import app.util.TokenUtil
import app.util.clearImageLoad
import app.util.hasItemsAvailable
import app.util.isNullOrEmpty
import app.util.loadCircleImage
import app.util.showErrorOnMainThread
import app.widget.favourites.FavouritesWidgetHelper

/**
 * origin is not stored as a property: only the About click lambda and the ItemListAdapter created
 * in init capture it.
 */
class StorePreviewBottomSheet @JvmOverloads constructor(
    private val activity: Activity,
    private val source: String?,
    private var store: StoreInformation,
    private val scope: CoroutineScope,
    private val sourceTag: String? = null,
    origin: String?
) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    /**
     * Inflated without a parent; setContentView in init gives it the sheet container as its
     * parent, and BottomSheetBehavior is looked up from that parent.
     */
    private val contentView: View = View.inflate(context, R.layout.store_preview_bottom_sheet, null)
    private var itemAdapter: ItemListAdapter

    init {
        setContentView(contentView)
        // This must follow setContentView, because contentView has no parent before it.
        val sheetBehavior = BottomSheetBehavior.from(contentView.parent as View)

        // Kept hidden until the store has been loaded
        sheetBehavior.peekHeight = 0
        window?.attributes?.windowAnimations = R.style.DialogAnimation

        findViewById<ImageView>(R.id.imClose)
            .setOnClick { dismiss() }

        findViewById<TextView>(R.id.storePreviewAbout)
            .setOnClick {
                EventTrackingManager.trackEventWithProperties(
                    AnalyticsAction.OPEN_STORE_DETAILS,
                    HashMap<String, String>().apply {
                        // Reads store at the time of the click, which is the fetched
                        // StoreInformation once loading has finished.
                        put(AnalyticsAction.ITEM_ID, store.store_id!!)
                        if (!sourceTag.isNullOrEmpty()) {
                            put(AnalyticsAction.SOURCE_TAG_TEXT, sourceTag)
                        }
                    }
                )
                // The stock interval is built from the current store's item ids, with an empty
                // string for any item that has no id.
                AppSettings2.openStoreDetails(
                    activity = activity,
                    StoreId = store.store_id!!,
                    stockInterval = store.items?.map { it.information?.itemId ?: "" },
                    originScreen = origin,
                    commingSoon = false,
                    launchFromStorePreview = true,
                    geofence = false
                )
                // The preview closes once the store details are opened.
                dismiss()
            }

        itemAdapter = ItemListAdapter(activity, origin)
        findViewById<RecyclerView>(R.id.rvItemList).adapter = itemAdapter
        findViewById<RecyclerView>(R.id.rvItemList).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The load runs on the caller's scope, so cancelling that scope stops it; until it
        // completes, the sheet stays at a peek height of zero.
        scope.launch { loadStore() }
    }

    /** Every view the sheet looks up is in store_preview_bottom_sheet, so the lookup is never null. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * Runs a fetch with one retry, applies the result on the main thread, and turns any failure
     * into a dismissal with an error message.
     */
    private suspend fun loadStore() {
        runCatching {
            TokenUtil.validateToken()
            // Retries once after a token refresh when the request is unauthorized
            try {
                return@runCatching fetchStoreInformation()
            } catch (exception: Exception) {
                // If the retry after a refresh fails as well, that exception reaches runCatching
                // and ends in onFailure.
                if (isHttpError(401, exception)) {
                    if (TokenUtil.refreshToken()) {
                        return@runCatching fetchStoreInformation()
                    } else {
                        throw exception
                    }
                } else {
                    throw exception
                }
            }
        }.mapCatching {
            // UI work must run on the main thread; an exception thrown while applying is also
            // caught by mapCatching and handled in onFailure.
            withContext(Dispatchers.Main) { applyStoreInformation(it) }
        }.onFailure {
            // runCatching also catches coroutine cancellation, so it is rethrown here to keep
            // cancellation working instead of showing an error.
            if (it is CancellationException) throw it
            dismiss()
            showErrorOnMainThread(context, it)
        }
    }

    /**
     * Creates the shared ApiClient on first use, then requests this store with the current user id
     * and the device location.
     */
    private suspend fun fetchStoreInformation(): StoreInformation {
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(true)
        }

        return ApiClient.instance!!.api.getStoreInformation(
            store.store_id!!,
            StoreRequest(UserDataManager.getUser().userId!!, LocationChecker.getOrCreate(activity).getClient().getLatLngInfo())
        )
    }

    private fun applyStoreInformation(storeInformation: StoreInformation) {

        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_STORE_PREVIEW, null
        )

        // The About click reads the store id and items from this property from now on.
        this.store = storeInformation
        // Switching to an automatic peek height and half-expanding to 70% reveals the sheet that
        // init kept at zero height.
        BottomSheetBehavior.from(contentView.parent as View).apply {
            peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            findViewById<ConstraintLayout>(R.id.storePreviewBottomSheet).requestLayout()
            halfExpandedRatio = 0.7f
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        val storeLogo = storeInformation.logoPicture.currentUrl
        findViewById<ImageView>(R.id.ivStoreLogo).let { clearImageLoad(it) }
        findViewById<ImageView>(R.id.ivStoreLogo).let { loadCircleImage(activity, storeLogo, it) }

        if (isNullOrEmpty(store.storeName)) {
            findViewById<TextView>(R.id.storeName).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.storeName).text = store.storeName
            findViewById<TextView>(R.id.storeName).visibility = View.VISIBLE
        }
        if (isNullOrEmpty(store.branch)) {
            findViewById<TextView>(R.id.branchName).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.branchName).text = store.branch
            findViewById<TextView>(R.id.branchName).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.distance).text = FavouritesWidgetHelper.formatDistance(store.distance)

        // This list is split in place into available and sold-out parts before it is handed to the
        // adapter.
        val list = store.items as ArrayList<Item>

        itemAdapter.items.clear()
        if (isNotNullOrEmpty(list)) {
            // Available items first, sold-out items after them
            val soldOutList = ArrayList<Item>()
            // For example, [A available, B sold out, C available, D sold out] gives list [A, C]
            // and soldOutList [B, D]; the adapter gets [A, C, B, D] with soldOutPosition 2.
            for (position in list.indices) {
                if (!hasItemsAvailable(list[position])) {
                    soldOutList.add(list[position])
                }
            }
            list.removeAll(soldOutList)

            itemAdapter.items.addAll(list)
            // soldOutPosition is set only when there are sold-out items; loadStore runs once per
            // sheet, so otherwise it stays at -1.
            if (isNotNullOrEmpty(soldOutList)) {
                itemAdapter.soldOutPosition = list.size
                itemAdapter.items.addAll(soldOutList)
            }
        }

        // A full refresh, because the adapter's whole list was replaced.
        itemAdapter.notifyDataSetChanged()

    }

}
