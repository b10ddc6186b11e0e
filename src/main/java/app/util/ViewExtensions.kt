@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package app.util

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.core.view.doOnLayout
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2

import app.insets.BaseInsetsActivity
import app.tasks2.TaskRunnable

import retrofit2.HttpException

/**
 * Receiver forms of the helpers in ViewUtilsKt.kt, and the small view, click and error helpers the
 * screens share.
 */

@JvmName("setStatusBarColorOnWindow")
fun Window.setStatusBarColor(activity: Activity, color: Int) {
    setStatusBarColor(this, activity, color)
}

@JvmName("finishThisActivity")
fun BaseInsetsActivity.finishActivity(keyboard: Boolean = false, mainActivity: Boolean = false) {
    finishActivity(this, keyboard, mainActivity)
}

fun showErrorOnMainThread(context: Context, throwable: Throwable) {
    handleErrorOnMainThread(context, throwable)
}

@JvmName("showErrorOnMainThreadFrom")
fun Context.showErrorOnMainThread(throwable: Throwable) {
    handleErrorOnMainThread(this, throwable)
}

/**
 * Same message as showErrorOnMainThread, shown at once on the calling (main) thread.
 */
fun showError(context: Context, throwable: Throwable) {
    TaskRunnable(context, 5, throwable).run()
}

@JvmName("showErrorFrom")
fun Context.showError(throwable: Throwable) {
    showError(this, throwable)
}

@JvmName("isNetworkConnectedFrom")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)

@JvmName("findActivityFrom")
fun Context.findActivity(): Activity? = findActivity(this)

@JvmName("isOutsideUsOrCanadaFrom")
fun Context.isOutsideUsOrCanada(): Boolean = isOutsideUsOrCanada(this)

@JvmName("isInvalidEmailFrom")
fun String?.isInvalidEmail(): Boolean = isInvalidEmail(this)

@JvmName("hasItemsAvailableFrom")
fun com.app.tgtg.model.remote.item.response.Item.hasItemsAvailable(): Boolean = hasItemsAvailable(this)

@JvmName("addBottomMarginTo")
fun View.addBottomMargin(i: Int) {
    addBottomMargin(this, i)
}

@JvmName("showViewsIn")
fun List<View>.showViews() {
    showViews(this)
}

@JvmName("hideViewsIn")
fun List<View>.hideViews() {
    hideViews(this)
}

/**
 * Makes the views visible again after hideViews, fully opaque, ready to be shown anew.
 */
fun List<View>.resetViews() {
    forEach {
        it.alpha = 1f
        it.visibility = View.VISIBLE
    }
}

@JvmName("sumMeasuredHeightsOf")
fun List<View>.sumMeasuredHeights(): Int = sumMeasuredHeights(this)

@JvmName("showPreviousPageOf")
fun ViewPager2.showPreviousPage() {
    showPreviousPage(this)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Any of the given margins left out keeps its current value.
 */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/**
 * Any of the given paddings left out keeps its current value.
 */
fun View.applyPadding(start: Int = paddingStart, top: Int = paddingTop, end: Int = paddingEnd, bottom: Int = paddingBottom) {
    setPaddingRelative(start, top, end, bottom)
}

/**
 * Runs [block] once this view is laid out: at once when it already is, else after its next layout.
 */
fun View.addLayoutListener(block: () -> Unit) {
    doOnLayout { block() }
}

/**
 * Calls [block] with the new text after each change.
 */
fun EditText.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(EditableTextWatcher { editable: Editable -> block(editable.toString()) })
}

/**
 * A click listener that drops a click coming within [SAFE_CLICK_INTERVAL] ms of the last one it
 * let through, so a double tap does not start the same action twice.
 */
private class SafeClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < SAFE_CLICK_INTERVAL) {
            return
        }
        lastClick = now
        listener.onClick(v)
    }
}

private const val SAFE_CLICK_INTERVAL = 500L

infix fun View.setOnSafeClickListener(listener: View.OnClickListener) {
    setOnClickListener(SafeClickListener(listener))
}

@JvmName("setOnSafeClickListenerOn")
fun setOnSafeClickListener(view: View, listener: View.OnClickListener) {
    view.setOnSafeClickListener(listener)
}

/**
 * Miles to kilometres.
 */
fun Double.milesToKm(): Double = this * 1.609344

fun convertMilesToKm(miles: Double): Double = miles.milesToKm()

fun isHttpError(code: Int, throwable: Throwable?): Boolean {
    return throwable is HttpException && throwable.code() == code
}

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

@JvmName("isNotNullOrEmptyList")
fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNotNullOrEmpty()

/**
 * The throwable with its stack trace, as written to the log.
 */
fun Throwable.toLogString(): String = Log.getStackTraceString(this)
