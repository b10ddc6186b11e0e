package app.util

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Global information about the display metrics of the main display.
 */
private val displayMetrics: Lazy<DisplayMetrics> = lazy { Resources.getSystem().displayMetrics }

/**
 * Converts a value in dps to a value in pixels for the main display.
 */
fun Int.dpToPx() = (this * displayMetrics.value.density).roundToInt()
