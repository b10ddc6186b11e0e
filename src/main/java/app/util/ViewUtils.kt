package app.util

import android.app.Activity
import android.content.Context
import android.view.Window

/**
 * Object forms of the ViewUtilsKt.kt helpers, for callers that name them through ViewUtils.
 */
object ViewUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = app.util.dpToPx(dp)

    @JvmStatic
    fun showError(context: Context, throwable: Throwable) {
        app.util.showError(context, throwable)
    }

    @JvmStatic
    fun setStatusBarColor(window: Window, activity: Activity, color: Int) {
        app.util.setStatusBarColor(window, activity, color)
    }
}
