/*
 * Renders the favourites home-screen widgets, and also holds unrelated helpers for units, prices,
 * cookies, Room dispatchers and helpdesk topics. A refresh starts in refreshWidgets, which
 * broadcasts ACTION_APPWIDGET_UPDATE to each widget provider class. A provider can then build its
 * views through updateWidget, which picks a layout from the WidgetState and fills the item slots
 * through bindSmallItem. The binders set text and click targets straight away, while remote images
 * arrive later through Glide into an AppWidgetTarget, which pushes the views to the widget again.
 * All unit-dependent output (capRadius, formatDistance, formatRadius) hinges on usesImperialUnits,
 * which reads the current user's country from UserDataManager on every call.
 */
package app.widget.favourites

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.app.PendingIntent
import android.widget.RemoteViews

import androidx.annotation.IdRes
import androidx.appcompat.widget.WithHint
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase

import com.app.tgtg.R
import com.app.tgtg.favWidget.FavouritesLargeWidget
import com.app.tgtg.favWidget.FavouritesSmallWidget
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

import app.data.local.UserDataManager
import app.helpdesk.HelpdeskTopic
import app.util.DateFormatter
import app.util.dpToPx
import app.util.isNullOrEmpty
import app.util.logError
import app.widget.state.WidgetState

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object FavouritesWidgetHelper {

    @JvmStatic
    fun refreshWidgets(context: Context?) {
        // A null context makes the call a no-op.
        context?.let {
            // Both calls share one try block. If the small-widget broadcast throws, the large
            // widgets are not refreshed either, and the exception is swallowed.
            try {
                updateSmallWidgets(it)
                updateLargeWidgets(it)
            } catch (e: Exception) {
                // Widget refresh failures are ignored
            }
        }
    }

    @JvmStatic
    fun updateSmallWidgets(context: Context) {
        // The explicit intent targets the provider class, so only this receiver gets it. With the
        // standard update action, an AppWidgetProvider runs onUpdate for the ids in the extra.
        val intent = Intent(context, FavouritesSmallWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        // Collects every placed instance of this provider. An empty array is still sent.
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, FavouritesSmallWidget::class.java)
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun updateLargeWidgets(context: Context) {
        // Same flow as updateSmallWidgets, aimed at the large provider class.
        val intent = Intent(context, FavouritesLargeWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, FavouritesLargeWidget::class.java)
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        widgetState: WidgetState
    ) {
        // The when is used as an expression with no else, so every WidgetState subtype needs a
        // branch here or the code stops compiling.
        val views: RemoteViews = when (widgetState) {
            is WidgetState.Success -> {
                // Success fills three fixed slots from the first three items; any later items are
                // not shown.
                val widgetView = RemoteViews(context.packageName, R.layout.favourites_small_widget)

                // Slot one passes no placeholder id, so a null item there would only hide its
                // container, with no placeholder shown.
                bindSmallItem(
                    context,
                    widgetView,
                    appWidgetId,
                    widgetState.items?.get(0),
                    R.id.fav_item_1_cover_image,
                    R.id.fav_item_1_Logo,
                    R.id.fav_item_1_pickup_time,
                    R.id.fav_item_1_pickup_day,
                    R.id.fav_item_1,
                )

                // Slots two and three fall back to null past the end of the list, which makes
                // bindSmallItem show the empty-favourite placeholder. Example: with two items,
                // slot three gets null and shows its placeholder.
                bindSmallItem(
                    context,
                    widgetView,
                    appWidgetId,
                    if (widgetState.items?.size!! > 1) widgetState.items[1] else null,
                    R.id.fav_item_2_cover_image,
                    R.id.fav_item_2_Logo,
                    R.id.fav_item_2_pickup_time,
                    R.id.fav_item_2_pickup_day,
                    R.id.fav_item_2,
                    R.id.empty_favourite_2
                )

                bindSmallItem(
                    context,
                    widgetView,
                    appWidgetId,
                    if (widgetState.items.size > 2) widgetState.items[2] else null,
                    R.id.fav_item_3_cover_image,
                    R.id.fav_item_3_Logo,
                    R.id.fav_item_3_pickup_time,
                    R.id.fav_item_3_pickup_day,
                    R.id.fav_item_3,
                    R.id.empty_favourite_3
                )

                setLastUpdatedText(
                    context,
                    widgetView,
                    R.id.small_widget_last_updated,
                    widgetState.lastUpdated
                )
                // A tap on the widget root opens the favourites deep link.
                widgetView.setOnClickPendingIntent(
                    R.id.small_widget,
                    favouritesPendingIntent(context)
                )

                widgetView
            }

            is WidgetState.NoUser -> {
                // The error states reuse one layout and differ only in description, button label
                // and button target.
                RemoteViews(context.packageName, R.layout.favourites_widget_error_view).apply {
                    setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_no_user))
                    setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_no_user_btn))
                    setOnClickPendingIntent(R.id.errorBtnAction, openHomePendingIntent(context))
                }
            }

            is WidgetState.NoFavourites -> {
                RemoteViews(context.packageName, R.layout.favourites_widget_error_view).apply {
                    setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_no_favourites))
                    setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_no_favourites_btn))
                    setOnClickPendingIntent(R.id.errorBtnAction, favouritesPendingIntent(context))
                }
            }

            is WidgetState.NoItems -> {
                RemoteViews(context.packageName, R.layout.favourites_widget_error_view).apply {
                    setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_nothing_available))
                    setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_nothing_available_btn))
                    setOnClickPendingIntent(R.id.errorBtnAction, openHomePendingIntent(context))
                }
            }

            is WidgetState.Loading -> {
                // Loading shows the bare small layout with nothing bound, so the layout's declared
                // defaults are displayed.
                RemoteViews(context.packageName, R.layout.favourites_small_widget)
            }

            is WidgetState.NoInternet -> {
                RemoteViews(context.packageName, R.layout.favourites_widget_error_view).apply {
                    setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_no_internet))
                    setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_no_internet_btn))
                    // Retry sends ACTION_REFRESH back to the small provider instead of opening the
                    // app; the provider's handling of that action decides what follows.
                    setOnClickPendingIntent(R.id.errorBtnAction, smallWidgetBroadcast(context, "ACTION_REFRESH"))
                }
            }
            is WidgetState.MyStoreUserNotAdmitted -> {
                // Here the button broadcasts ACTION_CUSTOMER_ACCOUNT to the small provider.
                RemoteViews(context.packageName, R.layout.favourites_widget_error_view).apply {
                    setTextViewText(R.id.errorDescription, context.getString(R.string.fav_widget_mystore_user))
                    setTextViewText(R.id.errorBtnAction, context.getString(R.string.fav_widget_mystore_user_btn))
                    setOnClickPendingIntent(
                        R.id.errorBtnAction,
                        smallWidgetBroadcast(context, "ACTION_CUSTOMER_ACCOUNT")
                    )
                }
            }
        }

        // Replaces the widget's views for this id. Images requested by the binders may arrive
        // after this and trigger their own update.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Rasterises a drawable resource. The bitmap takes the drawable's intrinsic size, while w and
     * h only set the bounds it is drawn into. An unknown resource id makes getDrawable return
     * null, which throws at the !!.
     */
    @JvmStatic
    fun createBitmapFromDrawable(
        context: Context,
        drawableResourceId: Int,
        w: Int,
        h: Int
    ): Bitmap {
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableResourceId)!!
        val bitmap = createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Fills or empties one item slot. A null item hides the container and, when a placeholder id
     * is given, shows the placeholder with a tap that opens the app home. Otherwise the container
     * is shown, the placeholder is hidden, and the images, labels and item tap are bound.
     */
    @JvmStatic
    fun bindSmallItem(
        context: Context,
        views: RemoteViews,
        widgetId: Int,
        item: FavouriteWidgetItem?,
        @IdRes coverImageId: Int,
        @IdRes logoImageId: Int,
        @IdRes timeId: Int,
        @IdRes dayId: Int,
        @IdRes containerId: Int,
        @IdRes emptyFavouriteId: Int? = null,
    ) {
        if (item == null) {
            views.setViewVisibility(containerId, View.GONE)
            emptyFavouriteId?.let {
                views.setViewVisibility(it, View.VISIBLE)
                views.setOnClickPendingIntent(it, openHomePendingIntent(context))
            }
        } else {
            views.setViewVisibility(containerId, View.VISIBLE)
            emptyFavouriteId?.let { views.setViewVisibility(it, View.GONE) }
            // An empty cover URL draws the local background as a 94×88 dp bitmap straight away.
            // Otherwise Glide loads the image asynchronously into an AppWidgetTarget for this
            // widget id, which sets the bitmap and updates the widget itself once the load
            // finishes.
            if (item.coverPicture.currentUrl.isNullOrEmpty()) {
                views.setImageViewBitmap(
                    coverImageId,
                    createBitmapFromDrawable(
                        context,
                        R.drawable.widget_empty_favourite_background,
                        94.dpToPx(),
                        88.dpToPx()
                    )
                )
            } else {
                loadCoverImage(
                    context,
                    item.coverPicture.currentUrl,
                    AppWidgetTarget(context, coverImageId, views, widgetId),
                    94.dpToPx(),
                    88.dpToPx()
                )
            }

            // Logos follow the same pattern at 40×40 dp, with a grey circle as the fallback.
            if (item.logoPicture.currentUrl.isNullOrEmpty()) {
                views.setImageViewBitmap(
                    logoImageId,
                    createBitmapFromDrawable(
                        context,
                        R.drawable.light_grey_circle_bg,
                        40.dpToPx(),
                        40.dpToPx()
                    )
                )
            } else {
                loadLogoImage(
                    context,
                    item.logoPicture.currentUrl,
                    AppWidgetTarget(context, logoImageId, views, widgetId),
                    40.dpToPx(),
                    40.dpToPx()
                )
            }
            // The day label comes from pickupTimeLabel, which needs a non-null
            // pickupInterval.intervalStart.
            views.setTextViewText(dayId, pickupTimeLabel(context, item))
            views.setTextViewText(timeId, DateFormatter.formatPickupInterval(context, item.pickupInterval))
            // Each item gets its own deep link. Because the item id is part of the URI, the
            // PendingIntents stay distinct even though all of them use request code 0.
            views.setOnClickPendingIntent(containerId, itemPendingIntent(context, item.itemId))
        }
    }

    /**
     * Same slot logic as bindSmallItem, but with a wider 304×88 dp cover and two extra texts: the
     * store name with its branch, and the item name.
     */
    @JvmStatic
    fun bindLargeItem(
        context: Context,
        views: RemoteViews,
        widgetId: Int,
        item: FavouriteWidgetItem?,
        @IdRes coverImageId: Int,
        @IdRes logoImageId: Int,
        @IdRes storeNameId: Int,
        @IdRes itemNameId: Int,
        @IdRes timeId: Int,
        @IdRes dayId: Int,
        @IdRes containerId: Int,
        @IdRes emptyFavouriteId: Int? = null,
    ) {
        if (item == null) {
            views.setViewVisibility(containerId, View.GONE)
            emptyFavouriteId?.let {
                views.setViewVisibility(it, View.VISIBLE)
                views.setOnClickPendingIntent(it, openHomePendingIntent(context))
            }
        } else {
            views.setViewVisibility(containerId, View.VISIBLE)
            emptyFavouriteId?.let { views.setViewVisibility(it, View.GONE) }
            if (item.coverPicture.currentUrl.isNullOrEmpty()) {
                views.setImageViewBitmap(
                    coverImageId,
                    createBitmapFromDrawable(
                        context,
                        R.drawable.widget_empty_favourite_background,
                        304.dpToPx(),
                        88.dpToPx()
                    )
                )
            } else {
                loadCoverImage(
                    context,
                    item.coverPicture.currentUrl,
                    AppWidgetTarget(context, coverImageId, views, widgetId),
                    304.dpToPx(),
                    88.dpToPx()
                )
            }

            if (item.logoPicture.currentUrl.isNullOrEmpty()) {
                views.setImageViewBitmap(
                    logoImageId,
                    createBitmapFromDrawable(
                        context,
                        R.drawable.light_grey_circle_bg,
                        40.dpToPx(),
                        40.dpToPx()
                    )
                )
            } else {
                loadLogoImage(
                    context,
                    item.logoPicture.currentUrl,
                    AppWidgetTarget(context, logoImageId, views, widgetId),
                    40.dpToPx(),
                    40.dpToPx()
                )
            }
            views.setTextViewText(storeNameId, item.storeNameAndBranch)
            val itemName = item.itemName
            // The item name is shown only when it is non-empty and differs from storeName.
            // Example: storeName "Bakery" with itemName "Bakery", or with a null itemName, falls
            // back to the default item-name string.
            views.setTextViewText(
                itemNameId,
                if (!(itemName == null || itemName.isEmpty()) && item.storeName != item.itemName) {
                    item.itemName!!
                } else {
                    context.getString(R.string.item_view_default_item_name)
                }
            )

            views.setTextViewText(dayId, pickupTimeLabel(context, item))
            views.setTextViewText(timeId, DateFormatter.formatPickupInterval(context, item.pickupInterval))
            views.setOnClickPendingIntent(containerId, itemPendingIntent(context, item.itemId))
        }
    }

    /**
     * Picks the today label, the tomorrow label or a formatted day for the pickup start.
     * intervalStart is force-unwrapped, so a null start throws NullPointerException.
     */
    @JvmStatic
    fun pickupTimeLabel(context: Context, item: FavouriteWidgetItem): String {
        return if(DateFormatter.isToday(item.pickupInterval.intervalStart!!)){
            context.getString(R.string.fav_widget_collection_time_label_today)
        } else if(DateFormatter.isTomorrow(item.pickupInterval.intervalStart!!)) {
            context.getString(R.string.fav_widget_collection_time_label_tomorrow)
        } else {
            DateFormatter.formatDay(context, item.pickupInterval.intervalStart!!)
        }
    }

    /**
     * override asks Glide to decode at w×h pixels; callers pass values already converted from dp.
     * Placeholder and error use the same background as a missing URL, so a failed load looks like
     * having no image.
     */
    @JvmStatic
    fun loadCoverImage(
        context: Context,
        url: String?,
        target: AppWidgetTarget,
        w : Int,
        h : Int
    ) {
        // A null or empty URL does nothing and leaves the view's current image in place.
        if (url.isNullOrEmpty()) return
        Glide.with(context).asBitmap().run {
            val options = RequestOptions()
                .placeholder(R.drawable.widget_empty_favourite_background)
                .error(R.drawable.widget_empty_favourite_background)
                .fitCenter()
                .centerCrop()
            load(url)
                .override(w, h)
                .apply(options)
                .into(target)
        }
    }

    /**
     * circleCrop turns the decoded bitmap into a circle. Placeholder and error use the grey
     * circle.
     */
    @JvmStatic
    fun loadLogoImage(
        context: Context,
        url: String?,
        target: AppWidgetTarget,
        w : Int,
        h : Int
    ) {
        if (url.isNullOrEmpty()) return
        Glide.with(context).asBitmap().run {
            val options = RequestOptions()
                .placeholder(R.drawable.light_grey_circle_bg)
                .error(R.drawable.light_grey_circle_bg)
                .circleCrop()
            load(url)
                .override(w, h)
                .apply(options)
                .into(target)
        }
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means two calls with the same action share one
     * PendingIntent, while a different action yields a separate one. FLAG_IMMUTABLE is added from
     * API 23, where it first exists, and apps targeting newer APIs must state mutability.
     */
    @JvmStatic
    fun largeWidgetBroadcast(context: Context, action: String?): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, FavouritesLargeWidget::class.java).apply {
                this.action = action
            },
            PendingIntent.FLAG_UPDATE_CURRENT or if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    /**
     * The small-provider counterpart; updateWidget uses it for the refresh and customer-account
     * buttons.
     */
    @JvmStatic
    fun smallWidgetBroadcast(context: Context, action: String?): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, FavouritesSmallWidget::class.java).apply {
                this.action = action
            },
            PendingIntent.FLAG_UPDATE_CURRENT or if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    /**
     * Opens the favourites deep link as an ACTION_VIEW intent that the system resolves like any
     * other view intent.
     */
    @JvmStatic
    fun favouritesPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(context, 0, Intent(
            Intent.ACTION_VIEW,
            "http://share.app.example/stores/map/favorites/widget".toUri()
        ), PendingIntent.FLAG_UPDATE_CURRENT or if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
    }

    @JvmStatic
    fun itemPendingIntent(context: Context, itemId: String?): PendingIntent {
        return PendingIntent.getActivity(context, 0, Intent(
            Intent.ACTION_VIEW,
            "https://share.app.example/item/$itemId/widget".toUri()
        ), PendingIntent.FLAG_UPDATE_CURRENT or if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
    }

    /**
     * The home deep link, used by empty slots and by several error buttons.
     */
    @JvmStatic
    fun openHomePendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(context, 0, Intent(
            Intent.ACTION_VIEW,
            "https://share.app.example//widget".toUri()
        ), PendingIntent.FLAG_UPDATE_CURRENT or if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
    }

    /**
     * The resource string is a format template that takes one argument: lastUpdated, parsed and
     * then reformatted for display.
     */
    @JvmStatic
    fun setLastUpdatedText(context: Context, widgetView: RemoteViews, resId: Int, lastUpdated: String?) {
        val text = context.getString(R.string.fav_widget_last_updated_text)
        val formatted = String.format(text,  DateFormatter.formatDateTime(context, DateFormatter.parseDate(lastUpdated)))
        widgetView.setTextViewText(resId, formatted)
    }

    /**
     * Caches one dispatcher per database in Room's backingFieldMap under a fixed key. Repeated
     * calls therefore return the same dispatcher wrapping the transaction executor instead of
     * creating a new one.
     */
    @JvmStatic
    fun RoomDatabase.getTransactionDispatcher(): CoroutineDispatcher {
        return backingFieldMap.getOrPut("TransactionDispatcher") {
            transactionExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    }

    /**
     * Same caching for the query executor, under its own key so the two dispatchers stay separate.
     */
    @JvmStatic
    fun RoomDatabase.getQueryDispatcher(): CoroutineDispatcher {
        return backingFieldMap.getOrPut("QueryDispatcher") {
            queryExecutor.asCoroutineDispatcher()
        } as CoroutineDispatcher
    }

    /**
     * True only for content URIs whose authority is exactly "media"; a null URI gives false.
     */
    @JvmStatic
    fun isMediaContentUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    // Converts a radius in km to the user's unit and caps it at the maximum allowed value
    @JvmStatic
    fun capRadius(km: Double): Double {
        // Imperial: 40 km becomes 24.85 mi, which is capped to 20.0. Metric: 40 becomes 30.0,
        // while 12 stays 12.0.
        return if (usesImperialUnits()) Math.min(km * 0.621371, 20.0) else Math.min(km, 30.0)
    }

    // Copies the hint of an enclosing view that provides one into the editor info
    @JvmStatic
    fun applyParentHint(view: View, info: EditorInfo, connection: InputConnection?) {
        // Acts only when there is an input connection and no hint has been set yet, so an explicit
        // hint wins.
        if (connection != null && info.hintText == null) {
            var parent: ViewParent? = view.parent
            // Walks up the ancestors until one implements WithHint. The loop stops at the first
            // parent that is not a View, leaving hintText null.
            while (parent is View) {
                if (parent is WithHint) {
                    info.hintText = parent.hint
                    return
                }
                parent = parent.parent
            }
        }
    }

    /**
     * Success sets the result; any other status fails the task with an ApiException carrying that
     * status. A TaskCompletionSource that is already complete throws on a second set.
     */
    @JvmStatic
    fun setResultOrApiException(status: Status, result: Any?, taskSource: TaskCompletionSource<Any?>) {
        if (status.isSuccess) {
            taskSource.setResult(result)
            return
        }
        taskSource.setException(ApiException(status))
    }

    /**
     * True only when the user's country ISO equals "US", ignoring case; a null country gives
     * false. The value is read fresh on every call, so a different user changes the units at once.
     */
    @JvmStatic
    fun usesImperialUnits(): Boolean {
        val userDataManager = UserDataManager.instance
        return userDataManager.getUser().countryIso != null &&
            userDataManager.getUser().countryIso.equals("US", ignoreCase = true)
    }

    // Appends every cookie of the header except the DataDome one to the given cookie
    @JvmStatic
    fun replaceDataDomeCookie(dataDomeCookie: String?, cookieHeader: String?): String? {
        // Example: given cookie C and header "a=1; X; b=2", where X starts with the checked
        // prefix, the result is "C; a=1; b=2". A null header returns the given cookie unchanged.
        var result = dataDomeCookie
        if (cookieHeader != null) {
            // Splits on exactly "; ". Cookies joined by ";" without a space stay one entry and are
            // kept or dropped together.
            val cookies = Pattern.compile("; ").split(cookieHeader)
            val builder = StringBuilder()
            for (cookie in cookies) {
                if (!cookie.startsWith("datadome=")) {
                    builder.append("; ")
                    builder.append(cookie)
                }
            }
            result = result + builder.toString()
        }
        return result
    }

    @JvmStatic
    fun View.setGone(gone: Boolean) {
        // Switches only between GONE and VISIBLE; INVISIBLE is never set.
        visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun Fragment.findNavController(): NavController {
        // NavHostFragment.findNavController searches this fragment and its parents for a
        // NavHostFragment and throws IllegalStateException if it finds none.
        return NavHostFragment.findNavController(this)
    }

    @JvmStatic
    fun formatDistance(km: Double): String {
        return if (usesImperialUnits()) {
            // Imperial: distances under 1000 ft are shown as rounded feet, e.g. 0.2 km → 656.2 ft
            // → "656 ft". Longer ones are shown as miles with one decimal, e.g. 1 km → 0.62 mi →
            // "0.6 mi".
            val feet = 3280.84 * km
            if (feet < 1000.0) {
                "${feet.roundToInt()} ft"
            } else {
                DecimalFormat("0.0").format(km * 0.621371) + " mi"
            }
        } else {
            // Metric: under 1 km the metres are rounded up, e.g. 0.2501 → "251 m". From 1 to under
            // 10 km one decimal is kept, e.g. 2.56 → "2.6 km". At 10 km and above the value is
            // rounded up to whole km, e.g. 12.1 → "13 km".
            if (km < 1.0) {
                "${Math.ceil(km * 1000).toInt()} m"
            } else if (km < 10.0) {
                DecimalFormat("#.0").format(km) + " km"
            } else {
                "${Math.ceil(km).toInt()} km"
            }
        }
    }

    @JvmStatic
    fun formatRadius(radius: Double): String {
        // Rounds to the nearest whole number and only adds a unit label; nothing is converted
        // here. Example: 12.5 under imperial units gives "13 mi".
        return if (usesImperialUnits()) "${radius.roundToInt()} mi" else "${radius.roundToInt()} km"
    }

    @JvmStatic
    fun formatPrice(price: Price?, multiplier: Int = 1): String {
        // A null price or a null currency returns an empty string.
        if (price?.currency == null) {
            return ""
        }
        var result = ""
        try {
            val defaultLocale = Locale.getDefault()
            // "en-US" becomes Locale("en", "US") here. A locale with no region uses the language
            // alone, and any script part is left out.
            val currencyFormat = NumberFormat.getCurrencyInstance(Locale(defaultLocale.language, defaultLocale.country))
            // Currency.getInstance throws for an unknown code. The catch logs the error and the
            // function returns "".
            currencyFormat.currency = Currency.getInstance(price.currency!!)
            currencyFormat.maximumFractionDigits = price.decimals
            // With decimals, the minor units times the multiplier are divided by 10 once per
            // decimal place. Example: 1250 minor units, 2 decimals and multiplier 2 give 2500,
            // then 25.0, formatted with at most 2 fraction digits.
            result = if (price.decimals != 0) {
                var value = (price.minorUnits * multiplier).toDouble()
                for (index in 0 until price.decimals) {
                    value /= 10
                }
                currencyFormat.format(value)
            } else {
                // With zero decimals, the minor units are formatted directly as whole currency
                // units with no fraction digits.
                val minorUnits = price.minorUnits
                currencyFormat.maximumFractionDigits = 0
                currencyFormat.format(minorUnits)
            }
        } catch (e: Exception) {
            logError(e)
        }
        return result
    }

    @JvmStatic
    fun biometricErrorMessage(context: Context?, errorCode: Int): String {
        // A null context returns "". Codes 7 and 9 share the lockout message; any unlisted code is
        // logged and gets the generic error string.
        if (context == null) {
            return ""
        }
        return when (errorCode) {
            1 -> context.getString(R.string.fingerprint_error_hw_not_available)
            7, 9 -> context.getString(R.string.fingerprint_error_lockout)
            10 -> context.getString(R.string.fingerprint_error_user_canceled)
            11 -> context.getString(R.string.fingerprint_error_no_fingerprints)
            12 -> context.getString(R.string.fingerprint_error_hw_not_present)
            else -> {
                Log.e("BiometricUtils", "Unknown error code: $errorCode")
                context.getString(R.string.default_error_msg)
            }
        }
    }

    /**
     * Each topic function builds a new HelpdeskTopic on every call. The topics differ in question
     * and answer resources, button text, action and contact types, and key.
     */
    @JvmStatic
    fun badExperienceTopic(): HelpdeskTopic {
        return HelpdeskTopic(
            R.string.helpdesk_topic_order_question_bad_experience,
            R.string.helpdesk_topic_order_answer_bad_experience,
            buttonText = R.string.helpdesk_btn_contact_us,
            showButton = true,
            actionType = 4,
            contactType = 4,
            key = "bad_order_experience"
        )
    }

    @JvmStatic
    fun cancelOrderTopic(): HelpdeskTopic {
        return HelpdeskTopic(
            R.string.helpdesk_topic_order_question_cancel_order,
            R.string.helpdesk_topic_order_answer_cancel_order,
            buttonText = R.string.helpdesk_btn_go_to_my_order,
            showButton = true,
            actionType = 1,
            contactType = 4,
            key = "how_to_cancel"
        )
    }

    @JvmStatic
    fun orderCompletedTopic(): HelpdeskTopic {
        return HelpdeskTopic(
            R.string.helpdesk_topic_order_question_know_order_was_complete,
            R.string.helpdesk_topic_order_answer_know_order_was_complete,
            buttonText = R.string.helpdesk_btn_go_to_my_order,
            showButton = true,
            actionType = 1,
            contactType = 4,
            key = "check_if_order_exists"
        )
    }

    @JvmStatic
    fun storeClosedTopic(): HelpdeskTopic {
        return HelpdeskTopic(
            R.string.helpdesk_topic_order_question_store_closed_at_pickup,
            R.string.helpdesk_topic_order_answer_store_closed_at_pickup,
            buttonText = R.string.helpdesk_btn_contact_us,
            showButton = true,
            actionType = 5,
            contactType = 5,
            key = "store_was_closed_in_window"
        )
    }

    @JvmStatic
    fun allergyTopic(): HelpdeskTopic {
        return HelpdeskTopic(
            R.string.helpdesk_topic_order_question_allergic,
            R.string.helpdesk_topic_order_answer_allergic,
            buttonText = R.string.helpdesk_btn_contact_us,
            showButton = true,
            actionType = 2,
            contactType = 4,
            key = "allergic_to_content_of_magic_bag"
        )
    }

    /**
     * This topic and noFoodLeftTopic pass no contactType, so they take whatever default
     * HelpdeskTopic declares for it.
     */
    @JvmStatic
    fun arrivedTooLateTopic(): HelpdeskTopic {
        return HelpdeskTopic(
            R.string.helpdesk_topic_order_question_was_to_late,
            R.string.helpdesk_topic_order_answer_was_to_late,
            buttonText = R.string.helpdesk_btn_contact_us,
            showButton = true,
            actionType = 4,
            key = "arrived_after_collection_window"
        )
    }

    @JvmStatic
    fun noFoodLeftTopic(): HelpdeskTopic {
        return HelpdeskTopic(
            R.string.helpdesk_topic_order_question_no_food_left,
            R.string.helpdesk_topic_order_answer_no_food_left,
            buttonText = R.string.helpdesk_btn_contact_us,
            showButton = true,
            actionType = 3,
            key = "no_food_left"
        )
    }

    @JvmStatic
    fun isEmptyValue(value: String?): Boolean {
        // True only for null or the empty string; whitespace counts as a value.
        if (value == null) {
            return true
        }
        return value == ""
    }

    @JvmStatic
    fun isValidDataDomeCookie(cookie: String?): Boolean {
        if (cookie == null) {
            return false
        }
        // Requires the checked name prefix and a non-empty value. A cookie that ends right after
        // its "=" gives false.
        if (!cookie.startsWith("datadome=")) {
            return false
        }
        return !isEmptyValue(cookieValue(cookie))
    }

    // Returns the value between the first "=" and the following ";"
    @JvmStatic
    fun cookieValue(cookie: String): String {
        // Splits on every "=": "k=abc; Path=/" gives ["k", "abc; Path", "/"], and cutting the
        // second piece at ";" yields "abc". A value containing "=" is cut there, so "k=a=b" gives
        // "a". Pattern.split drops trailing empty strings, so "k=" gives one piece and returns "".
        val parts = Pattern.compile("=").split(cookie)
        if (parts.size > 1) {
            if (parts[1].contains(";")) {
                return Pattern.compile(";").split(parts[1])[0]
            }
            return parts[1]
        }
        return ""
    }
}
