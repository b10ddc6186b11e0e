package display

import android.content.res.Resources

/** [dp] in pixels of the device display, unrounded, for drawing sizes (stroke widths, dash lengths). */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
