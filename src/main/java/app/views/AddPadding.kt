package app.views

import android.view.View

/**
 * Adds the given amounts to the view's current padding (each side left out adds nothing), e.g. an
 * inset offset on top of the layout's own padding.
 */
fun View.addPadding(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    setPaddingRelative(paddingStart + start, paddingTop + top, paddingEnd + end, paddingBottom + bottom)
}
