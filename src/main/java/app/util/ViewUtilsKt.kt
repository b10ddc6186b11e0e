/*
 * Top-level Android helpers shared across screens: they show and hide views and the keyboard, and
 * load images through Glide only while the host screen is still alive. They turn an Item's state
 * and count into stock text, icons and status drawables, check phone and email input, and log the
 * user out to the login screen. The functions keep no state of their own and read system services
 * plus the AppSettings2, CrashReporter, UserDataManager and EventTrackingManager singletons. The
 * stock helpers all branch on hasItemsAvailable, and the country helpers build on
 * getNetworkCountryIso2.
 */
@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package app.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import analytics.AnalyticsAction
import analytics.EventTrackingManager

import app.data.local.UserDataManager
import app.insets.BaseInsetsActivity
import app.tasks2.TaskRunnable

import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState.AVAILABLE
import com.app.tgtg.model.remote.item.response.ItemState.FEW_LEFT
import com.app.tgtg.model.remote.item.response.ItemState.INACTIVE_TODAY
import com.app.tgtg.model.remote.item.response.ItemState.SALES_ENDED
import com.app.tgtg.model.remote.item.response.ItemState.SOLD_OUT
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

import crash.CrashReporter
import settings.AppSettings2
import svg.SvgLoadListener

/**
 * The root view's layout params are only WindowManager.LayoutParams once the popup is attached to
 * a window, so call this after showing the popup. updateViewLayout then re-applies the params with
 * the dim flag set and a 0.5 dim amount.
 */
fun dimPopupBackground(window: PopupWindow) {
    val root = window.contentView.rootView
    val wm = window.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val params = root.layoutParams as WindowManager.LayoutParams
    params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    params.dimAmount = 0.5f
    wm.updateViewLayout(root, params)
}

/**
 * Walks the baseContext chain and returns the first Activity it meets, or null once it reaches a
 * context that is not a ContextWrapper, such as the base context of an application.
 */
fun findActivity(context: Context): Activity? {
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

/**
 * MainNavigator is launched only when mainActivity is set and this activity is the root of its
 * task. The slide transition is set right after finish so that it applies to this exit.
 */
fun finishActivity(activity: BaseInsetsActivity, keyboard: Boolean = false, mainActivity: Boolean = false) {
    if (keyboard) {
        hideKeyboard(activity)
    }
    if (mainActivity && activity.isTaskRoot) {
        MainNavigator(activity).launch()
    }
    activity.finish()
    activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
}

/**
 * Falls back to the default locale's country when telephony reports an empty ISO code, for example
 * on a device with no network registration.
 */
fun getNetworkCountryIso2(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    var iso = tm.networkCountryIso
    if (iso == "") {
        iso = Locale.getDefault().country
    }
    return iso
}

fun isOutsideUsOrCanada(context: Context): Boolean {
    val iso = getNetworkCountryIso2(context)
    return (iso != "us") && (iso != "ca")
}

/**
 * Fills an ActivityManager.MemoryInfo and returns its lowMemory flag. The image loaders use it to
 * skip loads.
 */
fun isLowMemory(activity: Activity): Boolean {
    val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    manager.getMemoryInfo(memoryInfo)
    return memoryInfo.lowMemory
}

/**
 * Does nothing when no view has focus, because the focused view's window token is what closes the
 * soft keyboard.
 */
fun hideKeyboard(activity: Activity) {
    if (activity.getCurrentFocus() != null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.getCurrentFocus()!!.windowToken, 0)
    }
}

/**
 * A null active network counts as not connected.
 */
fun isNetworkConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = cm.activeNetworkInfo
    return netInfo != null && netInfo.isConnected
}

fun equalsIgnoreCase(string: String, string2: String?): Boolean {
    return string.equals(string2, ignoreCase = true)
}

/**
 * Uses the system display density and truncates the result, so 10 dp at density 2.75 gives 27.5,
 * which becomes 27.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun isNullOrEmpty(str: String?): Boolean {
    return str == null || str.length == 0
}

/**
 * Gives 0 for an empty list. The heights are only meaningful after the views have been measured.
 */
fun sumMeasuredHeights(views: List<View>): Int {
    return views.fold(0) { total, view ->
        total + view.measuredHeight
    }
}

/**
 * Sends the exception to CrashReporter only when crash reporting is enabled in AppSettings2.
 */
fun logError(throwable: Throwable) {
    if (AppSettings2.getInstance().isCrashReportingEnabled) {
        CrashReporter.getInstance().logException(throwable)
    }
}

/**
 * Posts to the main looper, so it can be called from any thread. The TaskRunnable then runs on the
 * main thread.
 */
fun handleErrorOnMainThread(context: Context, throwable: Throwable) {
    Handler(Looper.getMainLooper()).post(TaskRunnable(context, 5, throwable))
}

fun loadImage(activity: Activity, str: String?, imageView: ImageView) {
    // Skips the load when there is no URL, memory is low, or the activity is finishing or destroyed.
    if (!isNullOrEmpty(str) && !isLowMemory(activity) && !activity.isFinishing
        && !activity.isDestroyed) {
        // The same colour serves as placeholder and error image, so a failed load looks like one
        // that is still pending.
        val load = RequestOptions()
            .placeholder(R.color.neutral_10)
            .error(R.color.neutral_10)
            .dontAnimate()
            .centerCrop()
        Glide.with(activity).load(str)
            .apply(load).into(imageView)
    }
}

fun loadCircleImage(activity: Activity, str: String?, imageView: ImageView) {
    // Uses the same guards as loadImage, then applies a circular crop.
    if (!isNullOrEmpty(str) && !isLowMemory(activity) && !activity.isFinishing
        && !activity.isDestroyed) {
        Glide.with(activity).load(str).apply(
            RequestOptions.circleCropTransform()
        ).into(imageView)
    }
}

fun loadSvgImage(fragment: Fragment?, str: String?, imageView: ImageView) {
    // Loads only while the fragment is added and not detached. The image is decoded as a
    // PictureDrawable, with SvgLoadListener attached and the card icon shown until it loads.
    if (!isNullOrEmpty(str) && fragment != null && fragment.isAdded && !fragment.isDetached) {
        Glide.with(fragment)
            .`as`(PictureDrawable::class.java).placeholder(R.drawable.ic_credit_card)
            .listener(SvgLoadListener()).load(str).into(imageView)
    }
}

fun isAccessibilityTouchEnabled(context: Context): Boolean {
    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // True only when accessibility is on and touch exploration is active as well.
    return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled
}

// Returns true when the number is missing, cannot be parsed or is not a valid number.
fun isValidPhoneNumber(str: String?): Boolean {
    if (str == null) {
        return true
    }
    // With a null default region, only numbers in international form parse: "+4512345678" can
    // parse, while "12345678" throws and so yields true.
    val instance = PhoneNumberUtil.getInstance()
    var valid = false
    try {
        valid = instance.isValidNumber(instance.parse(str, null))
    } catch (e: NumberParseException) {
    }
    return !valid
}

/**
 * True for null, empty or any text that does not match Android's EMAIL_ADDRESS pattern.
 */
fun isInvalidEmail(str: String?): Boolean {
    return str == null || TextUtils.isEmpty(str)
        || !Patterns.EMAIL_ADDRESS.matcher(str).matches()
}

fun hideViews(list: List<View>) {
    list.forEach {
        // INVISIBLE keeps each view's layout space, so nothing around it shifts.
        it.visibility = View.INVISIBLE
    }
}

fun showViews(list: List<View>) {
    list.forEach {
        it.visibility = View.VISIBLE
    }
}

fun showNextPage(viewPager: ViewPager2) {
    // Moves only when a next page exists: at page 2 of 3 the target 3 is not below 3, so it stays
    // put. With no adapter the count is 0 and the pager never moves.
    val currentItem = viewPager.currentItem + 1
    val adapter = viewPager.adapter
    if (currentItem < (adapter?.itemCount ?: 0)) {
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
    }
}

fun showPreviousPage(viewPager: ViewPager2) {
    val currentItem = viewPager.currentItem - 1
    // Does nothing on the first page.
    if (currentItem >= 0) {
        viewPager.setCurrentItem(viewPager.currentItem - 1, true)
    }
}

fun setMagicBagLabels(context: Context, title: TextView, str: String?, sub: TextView, str2: String?, i: Int) {
    // The title is removed from layout when empty. The subtitle is always visible and falls back
    // to plural text chosen by i when str2 is empty.
    if (isNullOrEmpty(str)) {
        title.visibility = View.GONE
    } else {
        title.text = str
        title.visibility = View.VISIBLE
    }
    if (isNullOrEmpty(str2)) {
        sub.text = context.resources.getQuantityText(R.plurals.order_magic_bag, i)
        sub.visibility = View.VISIBLE
        return
    }
    sub.text = str2
    sub.visibility = View.VISIBLE
}

fun logoutWithStatus(context: Context, code: String?) {
    val key = "Status_Code"
    // Tracks the event before clearing the user. With a non-Activity context, only these two steps
    // run.
    EventTrackingManager.trackEventWithProperties(
        AnalyticsAction.DEBUG_SYSTEM_LOG_OUT, mapOf(key to code)
    )
    UserDataManager.removeUser()
    if (context is Activity) {
        // NEW_TASK together with CLEAR_TASK starts LoginActivity in a fresh task, which drops the
        // existing back stack before this activity finishes.
        val intent = Intent(context, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("unauthorized", true)
        intent.putExtra("deleted", false)
        intent.putExtra("fromLogout", true)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
        context.finish()
    }
}

fun logout(context: Context) {
    // Same sequence as logoutWithStatus, but the tracked event carries no status code.
    EventTrackingManager.trackEvent(AnalyticsAction.DEBUG_SYSTEM_LOG_OUT)
    UserDataManager.removeUser()
    if (context is Activity) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("unauthorized", true)
        intent.putExtra("deleted", false)
        intent.putExtra("fromLogout", true)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
        context.finish()
    }
}

fun addBottomMargin(view: View, i: Int) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += i
}

fun addTopMargin(view: View, i: Int) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin += i
}

fun clearImageLoad(imageView: ImageView) {
    // Skips clearing while the owning activity is finishing.
    if (imageView.context is Activity && (imageView.context as Activity).isFinishing) {
        return
    }
    Glide.with(imageView).clear(imageView)
}

fun getStockLabel(context: Context, item: Item): String {
    if (hasItemsAvailable(item) &&
        item.itemsAvailable != 0
    ) {
        // Counts 1 to 4 are shown exactly and larger counts as "5+": 3 gives "3" and 7 gives "5+".
        // Any state where hasItemsAvailable is false gives "-".
        if (item.itemsAvailable in 1..4) {
            return item.itemsAvailable.toString()
        }
        return "5+"
    }
    return "-"
}

fun getStockIcon(context: Context, item: Item): Drawable? {
    // Grey when nothing is available, yellow for 1 to 4 items and green for 5 or more, which
    // matches the getStockLabel thresholds.
    return ContextCompat.getDrawable(
        context, if (hasItemsAvailable(item) &&
            item.itemsAvailable != 0
        ) {
            if (item.itemsAvailable in 1..4) {
                R.drawable.browse_map_stock_icon_yellow
            } else R.drawable.browse_map_stock_icon_green
        } else {
            R.drawable.browse_map_stock_icon_grey
        }
    )
}

fun hasItemsAvailable(item: Item): Boolean {
    // Only a state outside the three closed states, with a positive count, counts as available.
    // For example, SOLD_OUT with a count of 4 is false.
    return when (item.itemState) {
        SALES_ENDED, SOLD_OUT, INACTIVE_TODAY -> false
        else -> item.itemsAvailable > 0
    }
}

fun getItemStatusDrawable(context: Context, item: Item, ignoreEndingSoonStockLabel: Boolean = true, ignoreNewStockLabel: Boolean = true): Drawable? {
    // The "new" white drawable takes priority over the ending-soon red one, which takes priority
    // over the state colour. Both ignore flags default to true, so by default AVAILABLE gives
    // green and FEW_LEFT gives yellow.
    return ContextCompat.getDrawable(
        context, when (item.itemState) {
            AVAILABLE -> {
                if (!ignoreNewStockLabel && item.itemIsNew) {
                    R.drawable.item_view_status_white
                } else {
                    if (!ignoreEndingSoonStockLabel && item.isLastChange()) {
                        R.drawable.item_view_status_red
                    } else R.drawable.item_view_status_green
                }
            }

            FEW_LEFT -> if (!ignoreNewStockLabel && item.itemIsNew) R.drawable.item_view_status_white else if (!ignoreEndingSoonStockLabel && item.isLastChange()) R.drawable.item_view_status_red else R.drawable.item_view_status_yellow
            SOLD_OUT, SALES_ENDED, INACTIVE_TODAY -> R.drawable.item_view_status_gray
        })
}

/**
 * Compares ISO codes case-insensitively and returns the first match, or null when none matches.
 */
fun findCountryForLocale(context: Context, arrayList: ArrayList<Country>): Country? {
    val countryIso = getNetworkCountryIso2(context)
    val next:Country?
        = arrayList.find {
            it.iso.equals(countryIso, ignoreCase = true)
        }
    return next
}

/**
 * Returns an empty string without a context. The default name replaces an item name that is empty
 * or identical to the store name.
 */
fun getItemName(context: Context?, item: Item): String {
    if (context == null) {
        return ""
    }
    var name = item.information.name
    if (name.isNullOrEmpty()) {
        name = context.getString(R.string.item_view_default_item_name)
    } else if (item.store.storeName == item.information.name) {
        name = context.getString(R.string.item_view_default_item_name)
    }
    return name
}

fun getScreenHeight(windowManager: WindowManager): Int {
    val height: Int
    // On API 30 and up, system bar insets are subtracted from the window bounds: a height of 2400
    // with insets of 80 and 48 gives 2272. Older versions use the default display's heightPixels.
    if (Build.VERSION.SDK_INT >= 30) {
        val currentWindowMetrics = windowManager.currentWindowMetrics
        val insets = currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        height = (currentWindowMetrics.bounds.height() - insets.top) - insets.bottom
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        height = displayMetrics.heightPixels
    }
    return height
}

fun getItemStateLabel(context: Context, item: Item, ignoreEndingSoonStockLabel: Boolean): String {
    return when (item.itemState) {
        // This label caps only above 5, so a count of 5 shows "5" here, while getStockLabel shows
        // it as "5+".
        AVAILABLE, FEW_LEFT -> if (!ignoreEndingSoonStockLabel && item.isLastChange()) context.getString(R.string.store_item_sales_ending_soon) else context.getString(
            R.string.store_item_items_left_format, if (item.itemsAvailable > 5) "5+" else item.itemsAvailable.toString()
        )

        // An unparseable time, shown as "-", falls back to the plain sold-out label. Otherwise the
        // label uses the today or yesterday wording. Yesterday is detected by adding one day to
        // soldOutAt and checking whether the result falls today.
        SOLD_OUT -> if (isNullOrEmpty(item.soldOutAt) || DateFormatter.formatTime(context, item.soldOutAt) == "-") context.getString(R.string.store_item_label_sold_out) else if (DateFormatter.isToday(item.soldOutAt)) context.getString(
            R.string.store_item_sold_out_time_today, DateFormatter.formatTime(context, item.soldOutAt)
        ) else if (DateUtils.isToday(DateFormatter.toMillis(item.soldOutAt) + DateUtils.DAY_IN_MILLIS)) context.getString(
            R.string.store_item_sold_out_time_yesterday, DateFormatter.formatTime(context, item.soldOutAt)
        ) else context.getString(R.string.store_item_label_sold_out)

        SALES_ENDED -> context.getString(R.string.item_state_sales_ended_badge)
        INACTIVE_TODAY -> context.getString(R.string.item_state_inactive_today_badge)
    }
}

fun setStatusBarColor(window: Window, activity: Activity, color: Int) {
    // Runs only on API 23 and up. A light status bar appearance asks for dark icons, and the
    // colour resource is resolved through the activity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsControllerCompat.isAppearanceLightStatusBars = true
        window.setStatusBarColor(ContextCompat.getColor(activity, color))
    }
}
