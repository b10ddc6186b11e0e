/*
 * Extension forms that pass their receiver as the first argument to the top-level helper of the
 * same name, so callers can write the call on the object; each one only forwards.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

/** Receiver forms of ViewUtilsKt helpers, for the callers that write them on the object. */
fun Context.setMagicBagLabels(title: TextView, str: String?, sub: TextView, str2: String?, i: Int) =
    setMagicBagLabels(this, title, str, sub, str2, i)

fun PopupWindow.dimPopupBackground() = dimPopupBackground(this)

fun Context.isAccessibilityTouchEnabled(): Boolean = isAccessibilityTouchEnabled(this)

fun Activity.loadCircleImage(url: String?, imageView: ImageView) = loadCircleImage(this, url, imageView)

fun ImageView.clearImageLoad() = clearImageLoad(this)

/**
 * The one-argument call resolves to the top-level helper, not back to this extension, which takes
 * no argument.
 */
fun Throwable.logError() = logError(this)
